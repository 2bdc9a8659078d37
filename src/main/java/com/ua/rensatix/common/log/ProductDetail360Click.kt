package com.ua.rensatix.common.log

import com.ua.zenvenix.ecomm.dto.product.v2.Variant

/**
 * Sends the style code as the product while the page name uses the variant's analyticId.
 */
class ProductDetail360Click(variant: Variant) : AnalyticActionEvent(
    analyticAction = "360 video click",
    analyticPage = "product-detail|${variant.analyticId()}",
    analyticSiteSection = "Product Detail",
    additionalParams = listOf("&&products" to variant.styleCode)
)
