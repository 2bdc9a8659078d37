package com.ua.rensatix.common.log

/**
 * Quick add to bag view event
 */
class ViewQuickAddToBagDialogEventAction(
    pageName: String = "grid",
    siteSection: String = "grid"
): AnalyticActionEvent(
    action = "event88:mini-PDP",
    pageName = pageName,
    siteSection = siteSection,
    otherValues = listOf(
        "events" to "event88",
        "&&events" to "event88"
    )
)
