package com.ua.zenvenix.ecomm.components.product.detail.ui

import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO

/**
 * Only sku is required; other fields default to empty or unavailable.
 */
data class ExtendedSizeSwatch(
    val baseSizeName: String? = null,
    val available: Boolean = false,
    val extendedSizeName: String? = null,
    val sku: String,
    val madeForOutlet: Boolean = false,
    val prices: ProductPricesDTO? = null
)
