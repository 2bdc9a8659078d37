package com.ua.velsania.data.remote.dtos

import com.google.gson.annotations.SerializedName

/**
 * A response without "text_colors" keeps the empty list instead of null.
 */
data class TextColorsContainerDTO(
    @SerializedName("text_colors")
    val textColorsDTOList: List<TextColorsDTO> = emptyList()
) {
    companion object {}
}
