package com.ua.zenvenix.ecomm.dto.common

/**
 * A product line of a basket or an order. A line over its purchase limit carries the quantity it may
 * have and by how much it was exceeded.
 */
data class LineItemDTO(
    val id: String,
    val quantity: Int,
    val price: Double,
    val product: LineItemProductDTO,
    val couponApplied: Boolean = false,
    val limitExceeded: Boolean = false,
    val correctQuantity: Int = 0,
    val limitExceededBy: Int = 0
) {
    fun isLimitExceeded(): Boolean = limitExceeded

    val isItemAvailable: Boolean
        get() = product.isValid()

    val isDiscounted: Boolean
        get() = product.isDiscounted
}
