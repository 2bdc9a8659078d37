package com.ua.zenvenix.ecomm.uacapi.model.auth

import com.google.gson.annotations.SerializedName
import com.ua.zenvenix.ecomm.uacapi.model.common.Links

/**
 * Auth Response data for authentication.
 *
 * @property accessToken user token to be used for requests.
 * @property expiresAt time when user token expires.
 * @property links Error links to call if user is not logged in.
 */
data class AuthResponse(
    val accessToken: String?,
    val expiresAt: String?,
    @SerializedName(
        value = "_links"
    )
    val links: Links?
)
