package com.ua.dallavex.models.request

import com.google.gson.annotations.SerializedName

/**
 * Wraps the profile under a "profile" key, so the patch body is nested one level.
 */
data class IdentityProfilePatchRequestDTO(
    @SerializedName("profile")
    val profile: IdentityProfileRequestDTO
) {
    companion object
}
