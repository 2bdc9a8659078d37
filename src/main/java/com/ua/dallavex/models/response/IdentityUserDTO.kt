package com.ua.dallavex.models.response

import com.google.gson.annotations.SerializedName

/**
 * Response model for a user identity.
 */
data class IdentityUserDTO(
    @SerializedName("sub")
    val sub: String?,
    @SerializedName("aud")
    val aud: String?,
    @SerializedName("domain")
    val domain: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("mergedUserId")
    val mergedUserId: String?,
    @SerializedName("profile")
    val profile: IdentityUserProfileDTO,
    @SerializedName("accountLinks")
    val accountLinks: List<IdentityAccountLinkDTO>,
    @SerializedName("emails")
    val emails: List<IdentityUserEmail>,
    @SerializedName("data")
    val data: String?,
) {
    /**
     * Left empty so other files can declare extensions on the companion and call them as
     * IdentityUserDTO.name(); removing it breaks every such extension at compile time.
     */
    companion object
}
