/*
 * A gift card number and its balance, which is zero when absent.
 */
package com.ua.zenvenix.ecomm.dto.common

data class GiftCardDTO(
    val cardNumber: String,
    val balance: Double = 0.0,
)
