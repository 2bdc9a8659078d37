package com.ua.zenvenix.ecomm.components.checkout.viewmodel

/**
 * Outcome of preparing the basket for a Klarna payment.
 */
sealed class PrepareBasketForKlarnaResult {
    object Success: PrepareBasketForKlarnaResult()
    data class Failed(val error: Throwable): PrepareBasketForKlarnaResult()
}
