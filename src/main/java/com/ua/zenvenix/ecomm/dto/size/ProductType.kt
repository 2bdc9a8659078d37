package com.ua.zenvenix.ecomm.dto.size

/**
 * One product type within a size preference, each holding the size types that can be chosen for
 * it.
 */
data class ProductType(val title: String, val productType: String, val sizeChartCode: String, val sizeTypes: List<SizeType>) {
    companion object
}
