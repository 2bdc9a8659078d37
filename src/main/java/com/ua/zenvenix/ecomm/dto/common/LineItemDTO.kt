/*
 * One basket or order line. Its availability and validity are derived from the product's fields
 * together with the limit flag.
 */
package com.ua.zenvenix.ecomm.dto.common

/**
 * One product line of a basket or an order; the limit fields say by how much the quantity
 * exceeds what may be bought and what the quantity must be.
 */
data class LineItemDTO(
    val id: String,
    val quantity: Int,
    val price: Double,
    val product: LineItemProductDTO,
    val couponApplied: Boolean = false,
    val isLimitExceeded: Boolean = false,
    val correctQuantity: Int = 0,
    val limitExceededBy: Int = 0,
) {
    /** In stock and orderable. */
    val isItemAvailable: Boolean get() = product.orderable && product.availableQuantity > 0

    /**
     * Delegates to the product, so the line and its product always agree on whether the item is
     * discounted.
     */
    val isDiscounted: Boolean get() = product.isDiscounted

    /** A valid product (see [LineItemProductDTO.isValid]) within its quantity limit. */
    fun isValidProductLineItem(): Boolean = product.isValid() && !isLimitExceeded
}
