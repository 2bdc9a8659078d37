package com.ua.velsania.data.remote.dtos

import com.google.gson.annotations.SerializedName

/**
 * Maps the JSON keys "default" to light and "alternate" to dark.
 */
data class OptionsDTO(
    @SerializedName("default")
    val light: String? = null,
    @SerializedName("alternate")
    val dark: String? = null
) {
    companion object {}
}
