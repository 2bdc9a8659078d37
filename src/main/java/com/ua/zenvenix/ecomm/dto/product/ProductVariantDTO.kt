package com.ua.zenvenix.ecomm.dto.product

/**
 * bean for product variant
 */
data class ProductVariantDTO(
        val variantId: String? = null,
        val sku: String? = null,
        val upc: String? = null,
        val styleCode: String? = null,
        val colorCode: String? = null,
        val colorWay: String? = null,
        val sizeCode: String? = null,
        val sizeName: String? = null,
        val extendedSizeCode: String? = null,
        val extendedSizeName: String? = null,
        val baseSizeDisplayName: String? = null,
        val isOrderable: Boolean = false,
        val isPreOrderable: Boolean = false,
        val madeForOutlet: Boolean = false,
        val quantityAvailable: Int = 0,
        val exclusiveType: String? = null,
        val prices: ProductPricesDTO? = null,
        val assets: List<AssetDTO> = emptyList(),
        val variantSizePreferenceToken: String? = null,
        val preOrderMessage: String? = null,
        val sizePreferenceOption: SizePreferenceOptionDTO? = null) {
    /**
     * Not on sale only when both list max equals sale max and list min equals sale min. Null
     * prices on both sides compare equal, so a variant with no prices reads as not on sale, while
     * a missing sale range against a present list range reads as on sale.
     */
    val isOnSale: Boolean
        get() = !(prices?.listPrices?.listMax == prices?.salePrices?.saleMax
                && prices?.listPrices?.listMin == prices?.salePrices?.saleMin)

    /**
     * Prints only identifying and size fields plus orderability, leaving out prices, assets, stock
     * and messages.
     */
    override fun toString(): String {
        return "ProductVariantDTO(sku=$sku, style=$styleCode, " +
                "colorCode=$colorCode, sizeCode=$sizeCode, sizeName=$sizeName, " +
                "extendedSizeCode=$extendedSizeCode, extendedSizeName=$extendedSizeName, " +
                "baseSizeDisplayName=$baseSizeDisplayName, isOrderable=$isOrderable)"
    }
}
