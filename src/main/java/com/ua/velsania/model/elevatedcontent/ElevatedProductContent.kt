package com.ua.velsania.model.elevatedcontent

import com.google.gson.annotations.SerializedName

/**
 * Maps the "elevated_content" key, as ElevatedContentCollection does, but to ElevatedProduct
 * entries.
 */
data class ElevatedProductContent(
    @SerializedName("elevated_content")
    val elevatedProducts: List<ElevatedProduct> = emptyList()
)
