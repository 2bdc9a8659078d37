package com.ua.rensatix.common.log

/**
 * State event shown when the return label email step opens.
 */
class ReturnConfirmEmailViewed : AnalyticStateEvent(
    state = "my-account|returns|email-label",
    pageName = "my-account|returns|email-label",
    siteSection = "My Account"
)
