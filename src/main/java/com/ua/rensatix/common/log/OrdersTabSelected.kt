package com.ua.rensatix.common.log

/**
 * A logged event when the user select the Order History tab, aka History/Orders toggle.
 */
class OrdersTabSelected : AnalyticStateEvent(
    analyticPage = "my-account|orders|orders",
    analyticState = "my-account|orders",
    analyticSiteSection = "My Account",
    additionalParams = listOf("ua.product.findingMethod" to "order history")
)
