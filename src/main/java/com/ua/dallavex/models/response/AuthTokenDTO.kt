package com.ua.dallavex.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from the token response; expiresIn is a Long count.
 */
data class AuthTokenDTO(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: Long,
)
