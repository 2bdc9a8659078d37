package com.ua.dallavex.models.response

import com.google.gson.annotations.SerializedName

/**
 * Response model for a user location.
 */
data class IdentityUserLocationDTO(
    @SerializedName("country")
    val country: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
) {
    /**
     * Kept empty so companion extensions can be called as IdentityUserLocationDTO.name().
     */
    companion object
}
