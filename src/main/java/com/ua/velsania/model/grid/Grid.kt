package com.ua.velsania.model.grid

import com.ua.velsania.model.common.SFCategory

/**
 * Every field has a default, so a missing title or href stays null and missing categories become
 * an empty list.
 */
data class Grid(
		val title: String? = null,
		val href: String? = null,
		val categories: List<SFCategory> = emptyList()
)
