package io.uacf.identity.internal.model

import io.uacf.core.api.UacfUserAgentProvider
import okhttp3.OkHttpClient

/**
 * What every network operator of the identity SDK is built with.
 */
data class NetworkOperatorParams(
    val userAgentProvider: UacfUserAgentProvider,
    val hostUrl: String,
    val clientId: String,
    val clientSecret: String,
    val redirectUri: String?,
    val okHttpClient: OkHttpClient?
)
