package com.ua.rensatix.common.log

/**
 * The page name and site section default to "grid" when the dialog is opened from a grid.
 */
class OpenQuickAddToBagDialogEventAction(
    pageName: String = "grid",
    siteSection: String = "grid"
) : AnalyticActionEvent(
    action = "event87:mini-PDP",
    pageName = pageName,
    siteSection = siteSection,
    otherValues = listOf("events" to "event87", "&&events" to "event87")
)
