package com.ua.rensatix.common.log

/**
 * Logs a Shop This Look product tapped on the grid; the product id is appended after "pid" in the
 * page name.
 */
class ClickedShopThisLookProductOnGridEventAction(productId: String) : AnalyticActionEvent(
    analyticAction = "click_sto_product_grid",
    analyticPage = "product-refinement|pid$productId",
    analyticSiteSection = "product refinement",
    additionalParams = listOf(
        "events" to "event323",
        "&&events" to "event323"
    )
)
