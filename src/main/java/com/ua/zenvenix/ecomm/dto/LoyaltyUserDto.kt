package com.ua.zenvenix.ecomm.dto

import com.ua.zenvenix.ecomm.dto.common.Customer

/**
 * Delivers messages, a success flag and the customer together.
 */
data class LoyaltyUserDto(
    val messages: List<Message>,
    val success: Boolean,
    val customer: Customer
)
