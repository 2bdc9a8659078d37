package com.ua.velsania.model.common

/**
 * The default empty list spares callers a null check when categories are absent.
 */
data class Categories(
    val categories: List<Category> = emptyList()
)
