package com.ua.rensatix.misc.ui

/**
 * Sealed, so the only subtypes are those declared in this file's package and module.
 */
sealed class QualtricsInterceptId(val id: String)
