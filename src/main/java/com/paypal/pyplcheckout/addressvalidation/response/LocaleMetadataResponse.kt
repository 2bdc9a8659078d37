package com.paypal.pyplcheckout.addressvalidation.response

/**
 * Top of the response; every field is non-null, so all levels are required.
 */
data class LocaleMetadataResponse(
    val data: LocaleMetadataData
)
