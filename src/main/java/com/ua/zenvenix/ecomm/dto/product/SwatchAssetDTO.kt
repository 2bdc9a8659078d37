package com.ua.zenvenix.ecomm.dto.product

/**
 * Every field is nullable, so a swatch may arrive with any of its asset, recipe or view type
 * missing.
 */
data class SwatchAssetDTO(val assetName: String?,
                          val recipeCode: String?,
                          val viewType: String?)
