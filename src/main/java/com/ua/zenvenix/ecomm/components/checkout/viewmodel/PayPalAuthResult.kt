package com.ua.zenvenix.ecomm.components.checkout.viewmodel

sealed class PayPalAuthResult {
    object Cancelled : PayPalAuthResult()
    object Success : PayPalAuthResult()
    /**
     * The error may be null when no cause is available.
     */
    data class Failed(val error: Throwable?) : PayPalAuthResult()
}
