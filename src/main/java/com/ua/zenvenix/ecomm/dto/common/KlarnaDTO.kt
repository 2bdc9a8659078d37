/*
 * A single token string carried for this payment type.
 */
package com.ua.zenvenix.ecomm.dto.common

data class KlarnaDTO(
    val token: String,
)
