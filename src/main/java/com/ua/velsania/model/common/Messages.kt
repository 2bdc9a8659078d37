package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName

/**
 * Locale texts; JSON key "fr_CA" maps to frCA, none have defaults.
 */
data class Messages(
    val default: String?,
    val es: String?,
    @SerializedName("fr_CA")
    val frCA: String?
)
