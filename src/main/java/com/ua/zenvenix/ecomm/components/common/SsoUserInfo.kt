package com.ua.zenvenix.ecomm.components.common

/**
 * Identity of a logged-in user, carried by UserState.LoggedIn. profilePicUri is the only optional
 * field.
 */
data class SsoUserInfo(
        val customerId: String,
        val uacfUserId: String,
        val firstName: String,
        val lastName: String,
        val emailAddress: String,
        val profilePicUri: String? = null,
)
