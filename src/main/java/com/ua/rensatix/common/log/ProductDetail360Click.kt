package com.ua.rensatix.common.log

import com.ua.zenvenix.ecomm.dto.product.v2.Variant

/**
 * Sends the style code as the product while the page name uses the variant's analyticId.
 */
class ProductDetail360Click(variant: Variant) : AnalyticActionEvent(
    action = "360 video click",
    pageName = "product-detail|${variant.analyticId()}",
    siteSection = "Product Detail",
    otherValues = listOf("&&products" to variant.styleCode)
)
