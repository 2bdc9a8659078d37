package com.ua.zenvenix.ecomm.dto.common

/**
 * A Klarna payment of a basket: the client token its payment view starts with.
 */
data class KlarnaDTO(
    val token: String?
)
