package com.ua.zenvenix.ecomm.dto.common

/**
 * A refinement that a category or a deep link sets before the shopper does: an attribute and its values.
 */
data class CustomRefinementDTO(
    val name: String,
    val values: List<String>
)
