package com.ua.rensatix.common.log

/**
 * Uses the cart page and cart section for a promo code that failed in the bag.
 */
class BagPromoCodeFailure(
) : PromoCodeFailure(
    pageName = "cart|promo",
    siteSection = "cart"
)
