package com.ua.dallavex.models.response

import com.google.gson.annotations.SerializedName

/**
 * Links a numeric userId to a user id within a named domain, kept as a String.
 */
data class IdentityAccountLinkDTO(
    @SerializedName("domain") val domain: String,
    @SerializedName("domainUserId") val domainUserId: String,
    @SerializedName("userId") val userId: Long,
) {
    companion object
}
