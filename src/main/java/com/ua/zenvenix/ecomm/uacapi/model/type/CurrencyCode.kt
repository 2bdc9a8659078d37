package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * Only USD and CAD are named; every other currency falls through to UNKNOWN__.
 */
sealed class CurrencyCode(override val rawValue: String) : EnumValue {
    object USD : CurrencyCode("USD")

    object CAD : CurrencyCode("CAD")

    class UNKNOWN__(rawValue: String) : CurrencyCode(rawValue)

    companion object {
        /**
         * Never throws; case-sensitive, so "usd" yields UNKNOWN__("usd").
         */
        fun safeValueOf(rawValue: String): CurrencyCode {
            return when (rawValue) {
                "USD" -> USD
                "CAD" -> CAD
                else -> UNKNOWN__(rawValue)
            }
        }
    }
}
