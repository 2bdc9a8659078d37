package com.ua.dallavex.models.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each field under its annotated name; renaming a property leaves the JSON keys
 * unchanged.
 */
data class IdentityAccountRequestDTO(
    @SerializedName("accountLinks")
    val accountLinks: List<IdentityAccountLinkRequestDTO>,
    @SerializedName("user")
    val user: IdentityUserRequestDTO,
    @SerializedName("emails")
    val emails: List<IdentityEmailRequestDTO>,
    @SerializedName("profile")
    val profile: IdentityProfileDetailsRequestDTO
) {
    companion object
}
