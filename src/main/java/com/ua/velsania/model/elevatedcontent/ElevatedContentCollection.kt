package com.ua.velsania.model.elevatedcontent

import com.google.gson.annotations.SerializedName

/**
 * Defaults to an empty list so a missing "elevated_content" key leaves an empty list and not null.
 */
class ElevatedContentCollection(
        @SerializedName("elevated_content")
        val elevatedProducts: List<ElevatedProductV2> = emptyList()
)
