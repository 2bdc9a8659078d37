package com.paypal.pyplcheckout.addressvalidation.request

/**
 * Request body naming the country whose address layout and validation rules are fetched.
 */
data class LocaleMetadataRequest(val country: String)
