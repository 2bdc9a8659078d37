package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent key gives null and callers must check before use.
 */
data class Page(
    val title: String? = null,
    val subtitle: String? = null,
    @SerializedName("summary_image_href")
    val summaryImageHref: String? = null,
    val footer: Footer? = null,
    @SerializedName("background_href")
    val backgroundHref: String? = null,
    @SerializedName("text_color_id")
    val textColorId: String? = null,
    @SerializedName("_links")
    val links: Links? = null,
    @SerializedName("horizontal_alignment")
    val horizontalAlignment: String? = null,
    @SerializedName("vertical_alignment")
    val verticalAlignment: String? = null
)
