package com.ua.zenvenix.ecomm.uacapi.model.auth

/**
 * AuthRequest is the authentication data for the auth payload. The site is site id this needs to be set to the default site.
 */
data class AuthRequest(
    val site: String = "US",
    val type: String,
    val accessToken: String?,
    val contactKey: String?
)
