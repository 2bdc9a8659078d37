package com.ua.rensatix.common.log

/**
 * Convenience class for logging Quick Add to Bag - Close
 */
class ClosedQuickAddToBagDialogWithoutInteractionEventAction : AnalyticActionEvent(
    analyticAction = "event85:quick-add-to-bag",
    analyticPage = "quick-add-to-bag",
    analyticSiteSection = "quick-add-to-bag",
    additionalParams = listOf("events" to "event85", "&&events" to "event85")
)
