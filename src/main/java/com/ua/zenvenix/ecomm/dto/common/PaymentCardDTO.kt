package com.ua.zenvenix.ecomm.dto.common

import androidx.annotation.Keep

/**
 * Payment DTO's
 */

@Keep
data class PaymentCardDTO(
    val name: String? = null,
    val cardType: String? = null,
    val description: String? = null,
    val cardToken: String? = null,
    val lastFour: String? = null,
    val expiresMonth: String? = null,
    val expiresYear: String? = null,
) {
    /**
     * The empty companion object is a target for extension functions declared on the type itself,
     * such as factory helpers.
     */
    companion object
}
