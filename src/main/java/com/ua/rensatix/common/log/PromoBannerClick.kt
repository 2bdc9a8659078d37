package com.ua.rensatix.common.log

/**
 * Promo banner click state event
 */
class PromoBannerClick : AnalyticStateEvent(
    state = "",
    pageName = "",
    siteSection = "",
    otherValues = listOf(
        "ua.product.findingMethod" to "Promo Banner"
    )
)
