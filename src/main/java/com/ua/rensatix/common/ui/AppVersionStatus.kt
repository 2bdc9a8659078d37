package com.ua.rensatix.common.ui

/**
 * Marker type for the outcomes of the app version check.
 */
interface AppVersionStatus
