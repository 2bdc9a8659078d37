package com.ua.zenvenix.ecomm.dto.common

/**
 * A gift card paying for a basket: its (masked) number and available balance.
 */
data class GiftCardDTO(
    val cardNumber: String,
    val availableBalance: Double = 0.0
)
