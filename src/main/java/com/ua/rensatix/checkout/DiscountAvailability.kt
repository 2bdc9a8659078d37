package com.ua.rensatix.checkout

/**
 * Each Pair holds a Boolean flag and an Int for one discount type.
 */
data class DiscountAvailability(
    val promoCode: Pair<Boolean, Int>,
    val idMe: Pair<Boolean, Int>,
    val giftCard: Pair<Boolean, Int>,
    val isLoyaltyCustomer:Boolean
)
