package com.ua.zenvenix.ecomm.components.checkout.data

/**
 * Sealed, so every checkout data failure is one of the subclasses in this package.
 */
sealed class CheckoutDataError(msg: String, cause: Throwable?) : Throwable(msg, cause)
