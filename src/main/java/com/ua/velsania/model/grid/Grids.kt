package com.ua.velsania.model.grid

/**
 * Defaults to an empty list, so callers can iterate without a null check when no grids are
 * present.
 */
data class Grids(
		val grids: List<Grid> = emptyList()
)
