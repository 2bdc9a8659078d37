package com.ua.velsania.model.buttonstyle

import com.google.gson.annotations.SerializedName

/**
 * Absent "button_styles" yields an empty list, so callers need no null check.
 */
data class ButtonStyles(
    @SerializedName("button_styles")
    val buttonStyles: List<ButtonStyle> = emptyList()
)
