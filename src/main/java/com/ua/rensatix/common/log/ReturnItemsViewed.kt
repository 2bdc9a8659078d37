package com.ua.rensatix.common.log

/**
 * State event for picking items to return.
 */
class ReturnItemsViewed : AnalyticStateEvent(
    state = "my-account|returns|select-items",
    pageName = "my-account|returns|select-items",
    siteSection = "My Account"
)
