package com.ua.dallavex.models.request

import com.google.gson.annotations.SerializedName

/**
 * Region and domain default to "US" and "UACF" when the caller omits them.
 */
data class IdentityUserRequestDTO(
    @SerializedName("username") val userName: String,
    @SerializedName("password") val password: String,
    @SerializedName("region") val region: String = "US",
    @SerializedName("domain") val domain: String = "UACF",
) {
    companion object
}
