package io.uacf.core.api

/**
 * A named server environment with the client credentials used there.
 */
data class UacfApiEnvironment(
    val name: String,
    val url: String,
    val clientId: String,
    val clientSecret: String
)
