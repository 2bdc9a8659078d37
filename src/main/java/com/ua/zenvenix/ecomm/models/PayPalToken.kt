package com.ua.zenvenix.ecomm.models

import kotlin.jvm.JvmInline

/**
 * Wraps the raw token so it cannot be mixed up with other string parameters.
 */
@JvmInline
value class PayPalToken(
    val token: String
)
