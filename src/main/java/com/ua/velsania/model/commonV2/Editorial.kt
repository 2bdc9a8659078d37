package com.ua.velsania.model.commonV2

import com.google.gson.annotations.SerializedName
import com.ua.velsania.model.common.ImageAsset

interface Editorial : ModuleV2 {
    /**
     * Fields default to null when absent from JSON, except links, which has no default.
     */
    data class Content(
        @SerializedName("background_image")
        val backgroundImage: ImageAsset? = null,
        val title: String? = null,
        @SerializedName("title_image_href")
        val titleImageHref: String? = null,
        val subtitle: String? = null,
        val description: String? = null,
        @SerializedName("vertical_alignment")
        val verticalAlignment: String? = null,
        @SerializedName("horizontal_alignment")
        val horizontalAlignment: String? = null,
        @SerializedName("text_color_id")
        val textColorId: String? = null,
        @SerializedName("_links")
        val links: Links?
    )

    /**
     * The Cta here is built by CtaV2TypeAdapter when one is registered, so it is null for an empty
     * array or a non-array value.
     */
    data class Links(val self: SelfV2?, val cta: CtaV2?)
    data class CopyContent(val title: String?)
}
