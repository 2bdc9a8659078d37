package com.paypal.pyplcheckout.addressvalidation.response

/**
 * One group of address fields; parts are kept in list order.
 */
data class AddressParts(
    val parts: List<AddressPart>
)
