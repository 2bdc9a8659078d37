package com.ua.rensatix.common.ui

import android.net.Uri

/** A Branch link: the main screen reopens with it so that Branch starts a new session for it. */
data class BranchRedirect(val uri: Uri) : DeeplinkNavigation
