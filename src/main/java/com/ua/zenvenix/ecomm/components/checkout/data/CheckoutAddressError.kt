package com.ua.zenvenix.ecomm.components.checkout.data

/**
 * Always carries the underlying cause of the address failure.
 */
class CheckoutAddressError(msg: String, cause: Throwable) : CheckoutDataError(msg, cause)
