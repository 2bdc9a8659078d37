package com.paypal.pyplcheckout.addressvalidation.response

/**
 * Outer list groups fields, each group holding its own ordered AddressParts.
 */
data class Address(
    val portableLayout: List<AddressParts>
)
