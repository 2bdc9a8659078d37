package com.ua.zenvenix.ecomm.dto.product

/**
 * A colour of a style: its code, display name, "#RRGGBB" hex (and a second one for two-tone swatches),
 * whether it can be ordered, and its images.
 */
data class ColorVariation(
    val assets: ColorVariationAssets,
    val color: String?,
    val hex: String,
    val secondaryHex: String?,
    val name: String?,
    val orderable: Boolean
)

/** The images of a [ColorVariation]. */
data class ColorVariationAssets(
    val assetDetail: List<ColorVariationAssetDetail>
)

/** One image of a colour, as Scene7 names it. */
data class ColorVariationAssetDetail(
    val assetName: String?,
    val recipeCode: String?,
    val viewType: String?
)
