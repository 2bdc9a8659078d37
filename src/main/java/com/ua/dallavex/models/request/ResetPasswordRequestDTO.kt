package com.ua.dallavex.models.request

import com.google.gson.annotations.SerializedName

/**
 * Body for a reset request; serialized as "email" and "password_reset_uri".
 */
data class ResetPasswordRequestDTO(
    @SerializedName("email") val email: String,
    @SerializedName("password_reset_uri") val passwordResetUri: String,
)
