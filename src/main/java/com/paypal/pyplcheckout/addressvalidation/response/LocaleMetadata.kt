package com.paypal.pyplcheckout.addressvalidation.response

/**
 * Wraps the address layout found under localeMetadata in the response.
 */
data class LocaleMetadata(
    val address: Address
)
