package com.ua.zenvenix.ecomm.dto.size

/**
 * A size type within a product type, listing the size options offered under it.
 */
data class SizeType(val title: String, val sizeType: String, val options: List<SizeOption>) {
    companion object
}
