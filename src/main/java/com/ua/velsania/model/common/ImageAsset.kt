package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName

/**
 * JSON "asset_type" maps to assetType; both fields may be absent.
 */
data class ImageAsset(
    val href: String? = null,
    @SerializedName("asset_type")
    val assetType: String? = null
)
