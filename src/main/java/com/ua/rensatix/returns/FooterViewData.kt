package com.ua.rensatix.returns

/**
 * Amounts are Doubles and are passed straight to the format string without rounding here.
 */
data class FooterViewData(
    val totalItems: Int,
    val subtotal: Double,
    val taxes: Double,
    val total: Double
)
