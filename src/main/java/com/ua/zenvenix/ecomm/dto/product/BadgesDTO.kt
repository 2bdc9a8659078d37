package com.ua.zenvenix.ecomm.dto.product

/**
 * The texts shown on a product tile's corners; isNew when the flame icon says "new".
 */
data class BadgesDTO(
    val upperLeft: String? = null,
    val bottomLeft: String? = null,
    val isNew: Boolean = false,
)
