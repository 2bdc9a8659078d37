package com.ua.zenvenix.ecomm.dto.savedItems

import com.ua.zenvenix.ecomm.dto.product.ProductDTO

/**
 * Quantity defaults to zero; productId always reads through to the nested product's id.
 */
data class SavedItemDTO(
    val id: String,
    val quantity: Int = 0,
    val type: String? = null,
    val isGiftCard: Boolean = false,
    val isEGiftCard: Boolean = false,
    val product: ProductDTO,
) {
    /**
     * Computed on every access, so it always matches product.id.
     */
    val productId: String get() = product.id.orEmpty()
}
