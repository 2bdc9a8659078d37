package com.ua.rensatix.common.log

/**
 * A null promo name is sent as an empty string, so the key is always present.
 */
class AutoApplyPromoCode(
    promoCode: String,
    promoName: String?
) : AnalyticActionEvent(
    action = "promo success",
    pageName = "deep link|promo",
    siteSection = "deep link",
    otherValues = listOf(
        "ua.checkout.promo" to promoCode,
        "ua.checkout.promoname" to (promoName ?: "")
    )
)
