package com.ua.zenvenix.ecomm.dto.product

/**
 * Only variants and their size codes feed the lazy map; reassigning assets or swatchAssetDTO never
 * changes it.
 */
data class ProductColorDTO(
    val colorCode: String,
    val styleCode: String? = null,
    val name: String? = null,
    val orderable: Boolean = false,
    val clearance: Boolean = false,
    val hex: String? = null,
    val video360: VideoDTO? = null,
    val variants: List<ProductVariantDTO> = emptyList(),
    var assets: List<AssetDTO> = emptyList(),
    var swatchAssetDTO: SwatchAssetDTO? = null,
) {
    // Variants without a size code are left out.
    val variantAvailabilityBySizeCode by lazy {
        // If two variants share a size code, the later one's orderable flag wins, since toMap
        // keeps the last pair.
        variants.mapNotNull { dto ->
            dto.sizeCode?.let { sizeCode -> sizeCode to dto.isOrderable }
        }.toMap()
    }
}
