package com.ua.velsania.model.common

/**
 * Defaults give id zero and no tags when the JSON omits those fields.
 */
data class Category(
    val title: String? = null,
    val message: String? = null,
    val id: Long = 0L,
    val tags: List<Tag> = emptyList()
)
