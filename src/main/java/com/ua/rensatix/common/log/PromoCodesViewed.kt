package com.ua.rensatix.common.log

/**
 * State event for the checkout promo codes screen.
 */
class PromoCodesViewed: AnalyticStateEvent(
    state = "checkout|promo",
    pageName = "checkout|promo",
    siteSection = "checkout"
)
