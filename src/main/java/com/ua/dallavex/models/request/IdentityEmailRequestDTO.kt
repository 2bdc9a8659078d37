package com.ua.dallavex.models.request

import com.google.gson.annotations.SerializedName

data class IdentityEmailRequestDTO(
    @SerializedName("email") val email: String,
    @SerializedName("primary") val primary: Boolean = true
) {
    companion object
}
