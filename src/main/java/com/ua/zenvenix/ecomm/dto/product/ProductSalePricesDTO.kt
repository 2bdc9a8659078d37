package com.ua.zenvenix.ecomm.dto.product

/**
 * Both bounds are required, unlike the nullable list and sale groups holding them.
 */
data class ProductSalePricesDTO(
    val saleMin: Double,
    val saleMax: Double
)
