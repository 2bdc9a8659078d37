package com.paypal.pyplcheckout.addressvalidation.response

/**
 * Pairs the text shown to the user with the value sent back.
 */
data class AllowedValue(
    val displayText: String,
    val value: String
)
