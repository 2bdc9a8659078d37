package com.ua.zenvenix.ecomm.components.checkout.data

/**
 * Has no cause; raised for an inconsistent view state rather than a thrown error.
 */
class CheckoutViewStateError(msg: String) : CheckoutDataError(msg, null)
