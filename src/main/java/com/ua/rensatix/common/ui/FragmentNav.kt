package com.ua.rensatix.common.ui

import androidx.navigation.NavDirections

/**
 * Wraps NavDirections so fragment moves share the MainNavigationData type with Deeplink.
 */
data class FragmentNav(val directions: NavDirections) : MainNavigationData
