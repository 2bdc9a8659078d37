package com.ua.zenvenix.ecomm.dto.product.v2

data class Variant(
    val id: String,
    val sku: String,
    val stockLevel: Int,
    val colorCode: String,
    val sizeCode: String,
    val extendedSizeCode: String,
    val isOrderable: Boolean,
    val isLoyaltyExclusive: Boolean,
    val currency: String,
    val listPrice: Double,
    val salePrice: Double,
    val productPromotions: List<String> = emptyList(),
    val isPreOrderable: Boolean,
    val upc: String,
    val isComingSoon: Boolean
) {
    /**
     * Text before the first hyphen of the SKU, e.g. "1234-001-LG" gives "1234"; a SKU without a
     * hyphen is returned whole.
     */
    val styleCode: String by lazy {
        sku.substringBefore("-")
    }

    /**
     * Only the first promotion is exposed; an empty list yields an empty string.
     */
    val productPromotion: String by lazy {
        productPromotions.firstOrNull() ?: ""
    }

    companion object
}
