package com.ua.rensatix.common.log

/**
 * Shop this outfit modal, view details on click action event
 */
class ViewDetailsFromShopThisOutfitDialogEventAction: AnalyticActionEvent(
    action = "event86:shop-this-outfit-modal",
    pageName = "shop-this-outfit-modal",
    siteSection = "shop-this-outfit-modal",
    otherValues = listOf(
        "events" to "event86",
        "&&events" to "event86"
    )
)
