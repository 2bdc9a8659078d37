package com.ua.rensatix.common.log

/**
 * Logs a Shop This Look product tapped on the grid; the product id is appended after "pid" in the
 * page name.
 */
class ClickedShopThisLookProductOnGridEventAction(productId: String) : AnalyticActionEvent(
    action = "click_sto_product_grid",
    pageName = "product-refinement|pid$productId",
    siteSection = "product refinement",
    otherValues = listOf(
        "events" to "event323",
        "&&events" to "event323"
    )
)
