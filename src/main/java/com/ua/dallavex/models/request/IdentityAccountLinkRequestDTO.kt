package com.ua.dallavex.models.request

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to fixed values, so an empty constructor still serializes both keys.
 */
data class IdentityAccountLinkRequestDTO(
    @SerializedName("domainUserId")
    val domainUserId: String = "AUTO",
    @SerializedName("domain")
    val domain: String = "ECOMM_NA"
) {
    companion object
}
