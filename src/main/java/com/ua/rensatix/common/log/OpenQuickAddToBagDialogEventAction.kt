package com.ua.rensatix.common.log

/**
 * The page name and site section default to "grid" when the dialog is opened from a grid.
 */
class OpenQuickAddToBagDialogEventAction(
    pageName: String = "grid",
    siteSection: String = "grid"
) : AnalyticActionEvent(
    analyticAction = "event87:mini-PDP",
    analyticPage = pageName,
    analyticSiteSection = siteSection,
    additionalParams = listOf("events" to "event87", "&&events" to "event87")
)
