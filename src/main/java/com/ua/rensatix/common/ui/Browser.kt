package com.ua.rensatix.common.ui

import android.net.Uri

/** A link the app doesn't handle: opened in the browser. */
data class Browser(val uri: Uri) : DeeplinkNavigation
