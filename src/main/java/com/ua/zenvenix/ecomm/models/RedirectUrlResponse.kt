package com.ua.zenvenix.ecomm.models

/**
 * The answer of the redirect service: the deep link a tracked e-mail link stands for (empty when none).
 */
data class RedirectUrlResponse(
    val url: String = ""
)
