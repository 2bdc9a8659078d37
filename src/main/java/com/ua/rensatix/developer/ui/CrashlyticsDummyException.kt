package com.ua.rensatix.developer.ui

/**
 * Exception used as a non-fatal traceability report
 */
class CrashlyticsDummyException(
    message: String = "example-shop-android Developer Tools: Non-fatal traceability report"
) : Throwable(message, null)
