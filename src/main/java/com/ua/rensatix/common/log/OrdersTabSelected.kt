package com.ua.rensatix.common.log

/**
 * A logged event when the user select the Order History tab, aka History/Orders toggle.
 */
class OrdersTabSelected : AnalyticStateEvent(
    pageName = "my-account|orders|orders",
    state = "my-account|orders",
    siteSection = "My Account",
    otherValues = listOf("ua.product.findingMethod" to "order history")
)
