package com.ua.rensatix.returns

/**
 * A tap that selects or unselects the row at this position for the return.
 */
data class Selection(override val position: Int) : ReturnItemEvent
