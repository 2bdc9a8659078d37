package com.ua.rensatix.loyalty.mobilepass.viewmodel

/**
 * Results of saving a pass to the wallet
 */
sealed interface WalletResult {
    object Cancelled : WalletResult
    data class Failure(val debugMessage: String) : WalletResult
    object Success : WalletResult
}
