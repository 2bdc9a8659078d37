package com.ua.rensatix.bag

/**
 * The checkout progress value alongside Bopis. It compares by identity.
 */
object Checkout : CheckoutProgress
