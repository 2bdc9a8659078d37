package com.ua.rensatix.common.log

import com.ua.zenvenix.ecomm.dto.product.v2.Variant

/**
 * Product detail interactive review - state event
 */
class ProductDetailReview(variant: Variant, averageRating: String, reviewCount: Int) : AnalyticStateEvent(
    state = "product-detail|${variant.analyticId()}|reviews",
    pageName = "product-detail|${variant.analyticId()}|reviews",
    siteSection = "Product Detail",
    otherValues = listOf(
        "ua.page.category" to "product-detail",
        "&&products" to ";${variant.styleCode};;;;evar3=${variant.styleCode}-${variant.colorCode}|evar36=$averageRating|evar34=$reviewCount"
    )
)
