package com.ua.velsania.model.common

/**
 * Every field is nullable with a null default, so any link part may be absent.
 */
data class Self(
    val href: String? = null,
    val id: String? = null,
    val path: String? = null
)
