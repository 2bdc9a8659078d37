package com.ua.rensatix.pdp.viewmodel

/**
 * Pairs an asset and recipe code with an optional 360 video URL.
 */
internal data class AssetRecipeVideo(
    val assetName: String,
    val recipeCode: String,
    val video360Url: String?
)
