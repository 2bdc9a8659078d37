package com.ua.zenvenix.ecomm.components.checkout.viewmodel

/**
 * Outcome of clearing a saved payment before paying by credit card.
 */
sealed class PrepareBasketForCreditCardResult {
    object Success: PrepareBasketForCreditCardResult()
    data class Failed(val error: Throwable): PrepareBasketForCreditCardResult()
}
