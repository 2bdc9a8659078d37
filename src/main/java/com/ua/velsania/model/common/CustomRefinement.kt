package com.ua.velsania.model.common

/**
 * A refinement attribute paired with the values it is filtered to.
 */
data class CustomRefinement(
        val attributeId: String? = null,
        val values: List<String> = emptyList()
)
