package com.ua.rensatix.checkout.shippingmethod

/**
 * Equality covers every field, which the adapter's contents comparison relies on.
 */
data class ShippingMethod(
    val id: String,
    val title: String,
    val estimatedArrival: String,
    val price: String,
    val isFree: Boolean,
    val isSelected: Boolean
)
