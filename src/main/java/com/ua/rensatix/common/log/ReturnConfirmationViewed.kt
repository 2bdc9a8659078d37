package com.ua.rensatix.common.log

/**
 * Return completion view; also sends event258 with the state.
 */
class ReturnConfirmationViewed : AnalyticStateEvent(
    state = "my-account|returns|email-label-complete",
    pageName = "my-account|returns|email-label-complete",
    siteSection = "My Account",
    otherValues = listOf("&&events" to "event258")
)
