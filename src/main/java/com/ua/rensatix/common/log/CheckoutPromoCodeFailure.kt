package com.ua.rensatix.common.log

/**
 * Uses the checkout promo page and checkout section for a failed code.
 */
class CheckoutPromoCodeFailure(
) : PromoCodeFailure(
    pageName = "checkout|promo",
    siteSection = "checkout"
)
