package com.ua.rensatix.common.log

import com.ua.zenvenix.ecomm.dto.product.v2.Variant

/**
 * Product detail page - DNA State
 */
class ProductDetailDNAState(variant: Variant) : AnalyticStateEvent(
    state = "product-detail|${variant.analyticId()}|productdnaview",
    pageName = "product-detail|${variant.analyticId()}",
    siteSection = "Product Detail"
)
