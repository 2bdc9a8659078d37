package com.paypal.pyplcheckout.addressvalidation.response

/**
 * Matches the nesting data.localeMetadata, so property names must match response keys.
 */
data class LocaleMetadataData(
    val localeMetadata: LocaleMetadata
)
