package com.ua.zenvenix.ecomm.dto.product

/**
 * Plain value holder; name may be null while length is always present.
 */
data class LengthVariation(
    val length: String,
    val name: String?,
    val orderable: Boolean,
    val selected: Boolean,
)
