/*
 * A product color option with its hex values and orderable flag. Its nested asset entries hold the
 * same three fields as AssetDTO, but all are nullable.
 */
package com.ua.zenvenix.ecomm.dto.product

data class ColorVariation(
    val assets: ColorVariationAssets,
    val color: String?,
    val hex: String,
    val secondary_hex: String?,
    val name: String?,
    val is_orderable: Boolean,
)

data class ColorVariationAssets(
    val asset_detail: List<ColorVariationAssetDetail>,
)

data class ColorVariationAssetDetail(
    val assetName: String?,
    val recipeCode: String?,
    val viewType: String?,
)
