package com.ua.rensatix.common.log

/**
 * Sets event62 under both the "events" and "&&events" keys.
 */
class AddToBagFromQuickAddToBagDialogEventAction : AnalyticActionEvent(
    action = "event62:mini-PDP",
    pageName = "mini-PDP",
    siteSection = "mini-PDP",
    otherValues = listOf(
        "events" to "event62",
        "&&events" to "event62",
    )
)
