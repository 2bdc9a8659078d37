package com.ua.rensatix.common.log

/**
 * Logs points earned on the order receipt; points is sent as given, with no formatting.
 */
class EarnPointPurchase(points: String) : AnalyticActionEvent(
    action = "earned-purchase",
    pageName = "order-receipt",
    siteSection = "checkout",
    otherValues = listOf("ua.user.pointsEarned" to points, "&&events" to "event176")
)
