package com.ua.rensatix.common.ui

/**
 * Status that suggests an optional app update; message may be null.
 */
data class PreferredAppUpdate(val message: String?) : AppVersionStatus
