package com.ua.dallavex.models.request

import com.google.gson.annotations.SerializedName

/**
 * Either name may be null; Gson omits null fields by default rather than writing them.
 */
data class IdentityProfileDetailsRequestDTO(
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName")val lastName: String?
) {
    companion object
}
