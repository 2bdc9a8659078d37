package com.ua.rensatix.bag

/**
 * Checkout outcome with no payload, so one shared instance serves every occurrence.
 */
object InvalidItems : CheckoutProgress
