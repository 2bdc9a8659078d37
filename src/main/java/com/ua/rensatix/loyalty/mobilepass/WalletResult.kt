package com.ua.rensatix.loyalty.mobilepass

/**
 * Possible results of saving a pass to the wallet
 */
sealed interface WalletResult {
    object Success : WalletResult
    object Cancelled : WalletResult
    /**
     * The message is meant for logs rather than for display.
     */
    data class Failure(val debugMessage: String) : WalletResult
}
