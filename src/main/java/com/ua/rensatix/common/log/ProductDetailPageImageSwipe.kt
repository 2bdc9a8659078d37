package com.ua.rensatix.common.log

import com.ua.zenvenix.ecomm.dto.product.v2.Variant

/**
 * Product detail page - More images action
 */
class ProductDetailPageImageSwipe (variant: Variant) : AnalyticActionEvent(
    action = "image swipe",
    pageName = "product-detail|${variant.analyticId()}",
    siteSection = "Product Detail",
    otherValues = listOf("&&products" to variant.styleCode)
)
