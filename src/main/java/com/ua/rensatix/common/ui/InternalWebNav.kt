package com.ua.rensatix.common.ui

/** A content link opened in the app's own web view. */
data class InternalWebNav(val url: String) : MainNavigationData
