package com.ua.dallavex.models.response

import com.google.gson.annotations.SerializedName

/**
 * Country and type are nullable; status is always present as a Boolean.
 */
data class IdentityEmployeeDTO(
    @SerializedName("status") val status: Boolean,
    @SerializedName("country") val country: String?,
    @SerializedName("type") val type: String?,
) {
    companion object
}
