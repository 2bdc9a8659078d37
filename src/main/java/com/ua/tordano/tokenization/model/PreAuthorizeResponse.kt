package com.ua.tordano.tokenization.model

import com.google.gson.annotations.SerializedName

/**
 * The outcome of a pre-authorization.
 */
data class PreAuthorizeResponse(
    @SerializedName("authorization_id") val authorizationId: String?,
    @SerializedName("status") val status: String?,
)
