package com.ua.zenvenix.ecomm.dto.product

/**
 * Holds a list price range; nothing here checks that listMin is at most listMax.
 */
data class ProductListPricesDTO(
    val listMin: Double,
    val listMax: Double,
)
