package com.ua.rensatix.common.log

/**
 * Promo banner click state event
 */
class PromoBannerClick : AnalyticStateEvent(
    pageId = "",
    pageName = "",
    siteSection = "",
    analyticValues = listOf(
        "ua.product.findingMethod" to "Promo Banner"
    )
)
