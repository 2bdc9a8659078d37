package com.ua.rensatix.checkout

import com.ua.zenvenix.ecomm.components.R

/**
 * The default status message marks a coupon as not applied. Pass null for an applied coupon.
 */
data class StackablePromoCodeListItemData(
    val id: String,
    val couponCode: String,
    val statusMessage: Int? = R.string.cart_promo_criteria_not_met,
    val description: String? = null
) : PromoCodeListItemData()
