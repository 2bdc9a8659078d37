package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName

/**
 * Each flag keeps its default when the JSON key is absent; only repeat defaults to true.
 */
data class Options(
    @SerializedName("display_color_options")
    val isDisplayColorOptions: Boolean = false,
    @SerializedName("repeat")
    val isRepeat: Boolean = true,
    @SerializedName("allow_filtering")
    val isAllowFiltering: Boolean = false
)
