package com.paypal.pyplcheckout.addressvalidation.response

/**
 * Per-field rules; allowedValues lists the choices when the field is picked from set values.
 */
data class AddressPart(
    val name: String,
    val label: String,
    val isRequired: Boolean,
    val regex: String,
    val minLength: Int,
    val maxLength: Int,
    val allowedValues: List<AllowedValue>
)
