package com.ua.zenvenix.ecomm.uacapi.model.common

/**
 * Links returned when a user is not logged in.
 *
 * @property self link that can be used to authenticate if the user is logged in.
 * @property passwordReset link used to reset password.
 */
data class Links(
    val self: Link?,
    val passwordReset: Link?
)
