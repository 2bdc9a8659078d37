package com.ua.rensatix.pdp.data

/**
 * All price fields are plain strings.
 */
data class PriceViewData(
    val price: String,
    val originalPrice: String,
    val isOnSale: Boolean,
    val klarnaInstallmentAmount: String,
    val productPromotion: String
)
