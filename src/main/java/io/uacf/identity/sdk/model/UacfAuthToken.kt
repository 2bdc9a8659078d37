/*
 * Pairs an access token with its refresh token; equality compares both strings.
 */
package io.uacf.identity.sdk.model

data class UacfAuthToken(val accessToken: String, val refreshToken: String)
