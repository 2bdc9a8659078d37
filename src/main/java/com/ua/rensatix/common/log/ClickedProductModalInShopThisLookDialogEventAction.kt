package com.ua.rensatix.common.log

/**
 * The page name puts "pid" before the given product id, and the event sends "event325" under both
 * events keys.
 */
class ClickedProductModalInShopThisLookDialogEventAction(
    productId: String,
) : AnalyticActionEvent(
    action = "click_sto_product_modal",
    pageName = "product-detail|pid$productId",
    siteSection = "Product Detail",
    otherValues = listOf(
        "events" to "event325",
        "&&events" to "event325",
        "&&products" to "evar18='shop this outfit'|evar50=’shop this outfit"
    )
)
