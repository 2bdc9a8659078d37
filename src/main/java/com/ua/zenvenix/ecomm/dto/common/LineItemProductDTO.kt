package com.ua.zenvenix.ecomm.dto.common

import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO

data class LineItemProductDTO(
    val variantId: String,
    val style: String?,
    val sku: String?,
    val gender: String?,
    val name: String?,
    val isGiftCard: Boolean = false,
    val isEGiftCard: Boolean = false,
    val productPromotionsCalloutMsg: String,
    val colorWay: String?,
    val colorCode: String?,
    val sizeCode: String?,
    val baseSizeDisplayName: String?,
    val prices: ProductPricesDTO,
    val orderable: Boolean,
    val isPreOrderable: Boolean = false,
    val madeForOutlet: Boolean = false,
    val exclusiveType: String? = null,
    val availableQuantity: Int,
    val assets: List<AssetDTO> = emptyList(),
    val eGiftCardDetails: EGiftCardDetailsDTO? = null
) {
    /**
     * E-gift cards never count as discounted. A missing list or sale price is read as 0.0, so list
     * 50.0 with no sale prices reads as discounted.
     */
    val isDiscounted: Boolean
        get() = isEGiftCard.not() && (prices.listPrices?.listMax ?: 0.0) !=
            (prices.salePrices?.saleMax ?: 0.0)

    val isLowInventory: Boolean
        get() = when {
            // Only orderable items with 1 to 9 units left count as low; zero stock is not low.
            orderable -> availableQuantity in 1..9
            else -> false
        }

    /**
     * Valid needs style and sku present, orderable, stock above zero, and exclusiveType not
     * "OUT_OF_STOCK".
     */
    fun isValid(): Boolean = style != null
        && sku != null
        && orderable
        && availableQuantity > 0
        && exclusiveType != "OUT_OF_STOCK"

    companion object
}
