package io.uacf.identity.sdk.model

import io.uacf.identity.sdk.model.v2.UacfV2User

/**
 * A user signed in on this device, with the tokens of the session.
 */
data class UacfSSOUser(
    val user: UacfUser?,
    val v2User: UacfV2User?,
    val accessToken: String,
    val refreshToken: String
)
