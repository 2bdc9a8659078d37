package com.ua.rensatix.common.log

/**
 * Logs a tap on the Shop This Look button on product detail; the product id is appended after
 * "pid" in the page name.
 */
class ClickedShopThisLookCTAOnProductDetailPageEventAction(productId: String) : AnalyticActionEvent(
    analyticAction = "click_sto_cta",
    analyticPage = "complete-the-look|pid$productId",
    analyticSiteSection = "Complete the Look",
    additionalParams = listOf(
        "events" to "event324",
        "&&events" to "event324"
    )
)
