package com.ua.rensatix.common.log

/**
 * Uses the checkout promo page and checkout section.
 */
class CheckoutPromoCodeAppliedToBasket(
    promoCode: String,
    promoDescription: String?
) : PromoCodeAppliedToBasket(
    pageName = "checkout|promo",
    siteSection = "checkout",
    promoCode = promoCode,
    promoDescription = promoDescription
)
