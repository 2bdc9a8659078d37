package com.ua.zenvenix.ecomm.components.checkout.data

/**
 * Wraps the throwable from a failed response as its cause.
 */
class CheckoutBadResponseError(msg: String, cause: Throwable) : CheckoutDataError(msg, cause)
