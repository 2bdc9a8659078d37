package com.ua.velsania.data.remote.dtos

import com.google.gson.annotations.SerializedName
import com.ua.velsania.model.common.Links

/**
 * Each color group is nullable, so a missing group stays null and callers must handle that.
 */
data class TextColorsDTO(
    @SerializedName("_links")
    val links: Links? = null,
    @SerializedName("title_colors")
    val titleColors: OptionsDTO? = null,
    @SerializedName("subtitle_colors")
    val subtitleColors: OptionsDTO? = null,
    @SerializedName("description_colors")
    val descriptionColors: OptionsDTO? = null
) {
    /**
     * An empty companion gives extension functions a place to attach.
     */
    companion object {}
}
