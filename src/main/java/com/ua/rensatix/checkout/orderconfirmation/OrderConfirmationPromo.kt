package com.ua.rensatix.checkout.orderconfirmation

/**
 * A promotion of the placed order: its description and its discount, ready to show.
 */
data class OrderConfirmationPromo(val title: String, val discount: String)
