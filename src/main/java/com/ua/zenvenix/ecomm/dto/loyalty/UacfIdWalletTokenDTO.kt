package com.ua.zenvenix.ecomm.dto.loyalty

/**
 * UacfIdWalletTokenDTO
 *
 * @property url - The URL for the wallet
 * @property token - The token
 */
data class UacfIdWalletTokenDTO(val url: String,
                                val token: String) : UacfIdWalletToken
