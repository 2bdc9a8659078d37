package com.ua.velsania.model.textstyle

import com.google.gson.annotations.SerializedName

/**
 * Defaults to an empty list so callers can iterate without a null check when the field is given a
 * default.
 */
data class TextStyles(
    @SerializedName("text_colors")
    val textColors: List<TextColor> = emptyList()
)
