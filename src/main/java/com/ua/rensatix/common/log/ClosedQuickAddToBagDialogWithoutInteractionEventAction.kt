package com.ua.rensatix.common.log

/**
 * Convenience class for logging Quick Add to Bag - Close
 */
class ClosedQuickAddToBagDialogWithoutInteractionEventAction : AnalyticActionEvent(
    action = "event85:quick-add-to-bag",
    pageName = "quick-add-to-bag",
    siteSection = "quick-add-to-bag",
    otherValues = listOf("events" to "event85", "&&events" to "event85")
)
