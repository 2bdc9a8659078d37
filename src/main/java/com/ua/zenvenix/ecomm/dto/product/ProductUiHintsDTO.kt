package com.ua.zenvenix.ecomm.dto.product

/**
 * Defaults to false, so Klarna shows unless hidden explicitly.
 */
data class ProductUiHintsDTO(
    val hideKlarna: Boolean = false
)
