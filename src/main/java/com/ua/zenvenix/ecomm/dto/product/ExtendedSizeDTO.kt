package com.ua.zenvenix.ecomm.dto.product

/**
 * An extended size of a product (for example "TALL" or "SHORT") and its display name.
 */
data class ExtendedSizeDTO(
    val code: String,
    val displayName: String?
)
