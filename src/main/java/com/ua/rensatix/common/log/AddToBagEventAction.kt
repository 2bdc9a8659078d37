package com.ua.rensatix.common.log

import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.common.util.yesOrNo
import java.util.Locale
import kotlin.math.min

/**
 * Exactly one of event197 and event198 is "yes", depending on whether the preferred size was
 * added.
 */
class AddToBagEventAction(addingPreferredSizeToBag: Boolean, variant: Variant) : AnalyticActionEvent(
    action = "add to cart",
    pageName = "cart-added",
    siteSection = "Product Detail",
    otherValues = listOf(
        "ua.product.addtocartlocation" to "App PDP",
        "ua.product.MSRP" to variant.listPrice.toString(),
        "&&events" to "event36",
        // Product entry carrying the lower of sale and list price as the event36 value
        "&&products" to ";%s;;;event36=%.2f;%s|%s|%s;%s;%s".format(
            Locale.US,
            variant.styleCode,
            min(variant.salePrice, variant.listPrice),
            "evar8=" + variant.sku,
            "evar3=" + variant.styleCode + "-" + variant.colorCode,
            "evar39=App PDP",
            "event197=" + addingPreferredSizeToBag.yesOrNo(),
            "event198=" + (!addingPreferredSizeToBag).yesOrNo(),
        )
    )
)
