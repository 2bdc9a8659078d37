package com.ua.rensatix.common.log

/**
 * Quick add modal view details on click action event
 */
class ViewDetailsOnQuickAddToBagDialogEventAction: AnalyticActionEvent(
    action = "event86:quick-add-to-bag",
    pageName = "quick-add-to-bag",
    siteSection = "quick-add-to-bag",
    otherValues = listOf(
        "events" to "event86",
        "&&events" to "event86"
    )
)
