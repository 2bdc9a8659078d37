package com.ua.rensatix.checkout.discounts

/**
 * Amounts are formatted through string resources in the adapter.
 */
data class AppliedGiftCard (
        val id: String,
        val lastFour: String,
        val amountApplied: Double,
        val remainingBalance: Double
)
