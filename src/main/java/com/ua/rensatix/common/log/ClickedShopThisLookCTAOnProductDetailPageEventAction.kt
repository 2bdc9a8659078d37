package com.ua.rensatix.common.log

/**
 * Logs a tap on the Shop This Look button on product detail; the product id is appended after
 * "pid" in the page name.
 */
class ClickedShopThisLookCTAOnProductDetailPageEventAction(productId: String) : AnalyticActionEvent(
    action = "click_sto_cta",
    pageName = "complete-the-look|pid$productId",
    siteSection = "Complete the Look",
    otherValues = listOf(
        "events" to "event324",
        "&&events" to "event324"
    )
)
