package com.ua.rensatix.common.log

/**
 * State event for choosing a return reason.
 */
class ReturnReasonSelectionViewed : AnalyticStateEvent(
    state = "my-account|returns|return-reason",
    pageName = "my-account|returns|return-reason",
    siteSection = "My Account"
)
