package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson uses
 * it to keep these defaults for keys the JSON leaves out. The JSON keys "min" and "max" fill
 * minimumOutfits and maximumOutfits, which stay 0 when absent.
 */
data class Content(

    @SerializedName("background_href")
    val backgroundHref: String? = null,

    @SerializedName("media_href")
    val mediaHref: String? = null,

    @SerializedName("title_image_href")
    val titleImageHref: String? = null,

    @SerializedName("vertical_alignment")
    val verticalAlignment: String? = null,

    @SerializedName("horizontal_alignment")
    val horizontalAlignment: String? = null,

    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,

    @SerializedName("text_color_id")
    val textColorId: String? = null,

    val products: Products? = null,

    @SerializedName("_links")
    val links: Links? = null,

    val pages: List<Page> = listOf(),
    val categories: List<SFCategory> = listOf(),

    @SerializedName("min")
    val minimumOutfits: Int = 0,

    @SerializedName("max")
    val maximumOutfits: Int = 0,

    val footer: Footer? = null,

    @SerializedName("background_image")
    val backgroundImage: ImageAsset? = null,

    val image: ImageAsset? = null
)
