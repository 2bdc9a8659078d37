package com.ua.rensatix.common.log

/**
 * Logs points earned on the order receipt; points is sent as given, with no formatting.
 */
class EarnPointPurchase(points: String) : AnalyticActionEvent(
    analyticAction = "earned-purchase",
    analyticPage = "order-receipt",
    analyticSiteSection = "checkout",
    additionalParams = listOf("ua.user.pointsEarned" to points, "&&events" to "event176")
)
