package com.ua.rensatix.bag

/**
 * Checkout step reached when the bag holds unavailable items.
 */
object UnavailableItems : CheckoutProgress
