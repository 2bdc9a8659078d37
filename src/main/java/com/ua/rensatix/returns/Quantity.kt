package com.ua.rensatix.returns

/**
 * The event carries the row position and the sku of that row.
 */
data class Quantity(override val position: Int, val sku: String) : ReturnItemEvent
