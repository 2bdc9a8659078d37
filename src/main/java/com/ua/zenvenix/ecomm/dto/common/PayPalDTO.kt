package com.ua.zenvenix.ecomm.dto.common

import java.util.Date

data class PayPalDTO(
    val token: String,
    val payerId: String?,
    val email: String?,
    val tokenExpiration: Date?
) {
    val authorized: Boolean get() = payerId != null
    /**
     * Null when no expiration is known, not false.
     */
    val expired: Boolean? get() = tokenExpiration?.before(Date())
    /**
     * A token with no expiration is never valid, because a null expired fails the comparison with
     * false.
     */
    val valid: Boolean get() = authorized && expired == false
}
