/*
 * Carries the provider, the app id and the access token needed to link a social account.
 */
package io.uacf.identity.internal.model

import io.uacf.core.app.UacfSocialNetworkProvider

data class SocialMediaParams(
    val socialNetworkProvider: UacfSocialNetworkProvider,
    val socialNetworkAppId: String,
    val socialNetworkAccessToken: String
)
