package com.ua.dallavex.models.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an entry may carry only some of gender, productType, sizeType and
 * size.
 */
data class IdentityUserSizePreferenceDTO(
    @SerializedName("gender") val gender: String?,
    @SerializedName("productType") val productType: String?,
    @SerializedName("sizeType") val sizeType: String?,
    @SerializedName("size") val size: String?
) {

    companion object
}
