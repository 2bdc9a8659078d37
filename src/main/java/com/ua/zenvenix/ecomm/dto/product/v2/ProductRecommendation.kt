package com.ua.zenvenix.ecomm.dto.product.v2

import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO

data class ProductRecommendation(
    val id: String,
    val style: String,
    val name: String,
    val orderable: Boolean,
    val isLoyaltyExclusive: Boolean,
    val currency: String,
    val prices: ProductPricesDTO,
    val colors: List<VariantCategory.Color>
) {
    /**
     * Empty companion lets other files add factory extensions for building recommendations.
     */
    companion object
}
