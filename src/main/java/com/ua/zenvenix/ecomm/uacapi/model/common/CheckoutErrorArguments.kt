package com.ua.zenvenix.ecomm.uacapi.model.common

/**
 * Fault arguments for checkout errors, with status code, message and optional details.
 */
data class CheckoutErrorArguments(
    val statusCode: String?,
    val statusMessage: String?,
    val statusDetails: StatusDetails?
) : Arguments
