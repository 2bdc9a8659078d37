package com.ua.zenvenix.ecomm.dto.product

/**
 * Plain holder with no parcel support; both fields may be null.
 */
data class SizeDTO(
    val sizeCode: String? = null,
    val sizeName: String? = null
)
