package com.ua.rensatix.common.log

/**
 * Page id adds "returns" while page name stays at the orders level.
 */
class ReturnsTabSelected: AnalyticStateEvent(
    state = "my-account|orders|returns",
    pageName = "my-account|orders",
    siteSection = "My Account"
)
