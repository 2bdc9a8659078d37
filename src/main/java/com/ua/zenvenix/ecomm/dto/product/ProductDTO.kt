package com.ua.zenvenix.ecomm.dto.product

/**
 * The var fields are in the primary constructor, so changing them alters equals and hashCode. A
 * copy held as a map key or set member can then be lost.
 */
data class ProductDTO(
    val id: String? = null,
    val styleCode: String? = null,
    val name: String? = null,
    val gender: String? = null,
    val category: String? = null,
    val fitType: String? = null,
    val dnaBullets: List<String> = emptyList(),
    val advantage: String? = null,
    val clearance: Boolean = false,
    val isGiftCard: Boolean = false,
    val isEGiftCard: Boolean = false,
    val currency: String? = null,
    val orderable: Boolean = false,
    val madeForOutlet: Boolean = false,
    val availableQuantity: Int = 0,
    val exclusiveType: String? = null,
    val prices: ProductPricesDTO? = null,
    val colors: List<ProductColorDTO> = emptyList(),
    val sizes: List<SizeDTO> = emptyList(),
    val extendedSizes: List<ExtendedSizeDTO> = emptyList(),
    val badges: BadgesDTO? = null,
    val preOrderMessage: String? = null,
    val promotions: List<String> = emptyList(),
    val discountExemptions: List<String> = emptyList(),
    val sizeChart: SizeChartDTO? = null,

    // Mutable fields
    var cursor: String? = null,
    var requestedMaterialCode: String? = null,
    var requestedSku: String? = null,
    var isSavedItemProduct: Boolean = false,
    var sizePreferenceType: SizePreferenceTypeDTO? = null,
    var sizeCalloutMessage: String? = null,
    var uiHints: ProductUiHintsDTO? = null,
    var isLoyaltyExcluded: Boolean = false
) {
    /**
     * The product name, or a fallback text when it is missing or the literal "null".
     */
    val productName: String
        get() = if (name != null && name != "null") name else "Not Available"

    /**
     * Helper to check if at least one color variant has assets.
     */
    fun hasAssets(): Boolean {
        // An empty colors list gives false.
        return colors.any { it.assets.isNotEmpty() }
    }

    /**
     * Helper to check if the product is orderable and in stock.
     */
    fun isAvailable(): Boolean {
        // A zero or negative quantity makes the product unavailable even when orderable is true.
        return orderable && availableQuantity > 0 && exclusiveType != "OUT_OF_STOCK"
    }

    /**
     * Helper to check if the product is currently on sale.
     */
    val isOnSale: Boolean get() {
        // Compares maximums and minimums separately, so a sale on only part of the range still
        // counts. With no prices at all both sides are null and the result is false.
        return prices?.listPrices?.listMax != prices?.salePrices?.saleMax ||
                prices?.listPrices?.listMin != prices?.salePrices?.saleMin
    }

    /**
     * Helper to check that neither id nor style code is blank or the literal "null".
     */
    fun isValidProduct(): Boolean {
        // Trims control characters and spaces, like java.lang.String.trim
        val safeId = id?.trim { it <= ' ' }
        val safeStyleCode = styleCode?.trim { it <= ' ' }

        // A null id gives a null safeId, which equals neither string, so null is rejected
        // separately.
        val isIdValid = safeId != null && safeId != "" && safeId != "null"
        val isStyleCodeValid = safeStyleCode != null && safeStyleCode != "" && safeStyleCode != "null"

        return isIdValid && isStyleCodeValid
    }
}
