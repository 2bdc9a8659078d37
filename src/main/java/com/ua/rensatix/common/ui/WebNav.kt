package com.ua.rensatix.common.ui

import android.net.Uri

/** A content link opened in the browser. */
data class WebNav(val uri: Uri) : MainNavigationData
