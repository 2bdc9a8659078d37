// Stand-in for the Okta auth-foundation 2.x SDK: the tokens a credential holds.
package com.okta.authfoundation.credential

data class Token(
    val accessToken: String,
    val refreshToken: String? = null,
    val idToken: String? = null,
)
