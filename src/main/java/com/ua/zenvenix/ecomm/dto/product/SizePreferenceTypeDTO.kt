package com.ua.zenvenix.ecomm.dto.product

/**
 * Both fields are required and non-null, unlike the other size DTOs.
 */
data class SizePreferenceTypeDTO(
    val gender: String,
    val productType: String
)
