package com.ua.rensatix.common.log

/**
 * Uses the cart page and cart section for a promo code applied from the bag.
 */
class BagPromoCodeAppliedToBasket(
    promoCode: String,
    promoDescription: String?
) : PromoCodeAppliedToBasket(
    pageName = "cart|promo",
    siteSection = "cart",
    promoCode = promoCode,
    promoDescription = promoDescription
)
