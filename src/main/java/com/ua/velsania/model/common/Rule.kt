package com.ua.velsania.model.common

/**
 * Index is nullable, so a rule without a position is distinct from index zero.
 */
data class Rule(
    val title: String? = null,
    val type: String? = null,
    val module: Object? = null,
    val index: Int? = null
)
