package com.ua.zenvenix.ecomm.components.common

/**
 * Every field but type defaults to null, so a caller may give only the auth type and leave the
 * rest unset.
 */
class AuthConfiguration @JvmOverloads constructor(
    val type: AuthType,
    val firstName: String? = null,
    val fullName: String? = null,
    val emailAddress: String? = null,
    val profilePictureUri: String? = null,
    val accessToken: String? = null
) {
    enum class AuthType {
        NEW_AUTH,
        KNOWN_USER
    }
}
