package com.ua.velsania.data.remote.dtos

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the "button_styles" array, and a response without that key keeps the empty-list
 * default.
 */
data class ButtonStylesContainerDTO(
    @SerializedName("button_styles")
    val buttonStylesDTOList: List<ButtonStylesDTO> = emptyList()
)
