package com.ua.velsania.data.remote.dtos

import com.google.gson.annotations.SerializedName
import com.ua.velsania.model.common.Links

data class ButtonStylesDTO(
    @SerializedName("_links")
    val links: Links? = null,
    val cornerRadius: Long = 0,
    val contentAlignment: String? = null,
    @SerializedName("background_colors")
    val backgroundColors: OptionsDTO? = null,
    @SerializedName("text_colors")
    val textColors: OptionsDTO? = null,
    @SerializedName("border_colors")
    val borderColors: OptionsDTO? = null,
    @SerializedName("image_hrefs")
    val imageHrefs: OptionsDTO? = null
) {
    /**
     * An empty companion lets other code add static-style extensions, such as factories.
     */
    companion object {}
}
