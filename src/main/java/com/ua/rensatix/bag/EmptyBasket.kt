package com.ua.rensatix.bag

/**
 * Subtotal data for a bag with nothing in it, as a single shared instance.
 */
object EmptyBasket : SubtotalViewData()
