package com.ua.rensatix.common.ui

/**
 * The message is nullable, so the UI must cope without text.
 */
data class RequiredAppUpdate(val message: String?) : AppVersionStatus
