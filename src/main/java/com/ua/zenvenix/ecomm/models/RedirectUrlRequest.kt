package com.ua.zenvenix.ecomm.models

/**
 * Holds only the source URL used to request a redirect.
 */
data class RedirectUrlRequest(
    val sourceUrl: String
)
