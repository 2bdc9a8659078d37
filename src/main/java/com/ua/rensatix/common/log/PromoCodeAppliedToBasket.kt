package com.ua.rensatix.common.log

/**
 * Sealed so each promo success has its own subclass; a null promo name is sent as an empty string.
 */
sealed class PromoCodeAppliedToBasket(
    pageName: String,
    siteSection: String,
    promoCode: String,
    promoDescription: String?
): AnalyticActionEvent(
    action = "promo success",
    pageName = pageName,
    siteSection = siteSection,
    otherValues = listOf(
        "ua.checkout.promo" to promoCode,
        "ua.checkout.promoname" to (promoDescription ?: "")
    )
)
