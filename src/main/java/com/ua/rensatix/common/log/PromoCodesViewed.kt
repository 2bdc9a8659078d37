package com.ua.rensatix.common.log

/**
 * State event for the checkout promo codes screen.
 */
class PromoCodesViewed: AnalyticStateEvent(
    pageId = "checkout|promo",
    pageName = "checkout|promo",
    siteSection = "checkout"
)
