package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * Values are not all two-letter codes ("UKIE", "SEA"), so do not validate or derive them as
 * country codes.
 */
sealed class CountryCodeEnum(override val rawValue: String) : EnumValue {
    object US : CountryCodeEnum("US")

    object MX : CountryCodeEnum("MX")

    object CA : CountryCodeEnum("CA")

    object EU : CountryCodeEnum("EU")

    object DE : CountryCodeEnum("DE")

    object UKIE : CountryCodeEnum("UKIE")

    object OC : CountryCodeEnum("OC")

    object SEA : CountryCodeEnum("SEA")

    object TH : CountryCodeEnum("TH")

    object KR : CountryCodeEnum("KR")

    class UNKNOWN__(rawValue: String) : CountryCodeEnum(rawValue)

    companion object {
        /**
         * Exact, case-sensitive match; "us" becomes UNKNOWN__("us"), not US.
         */
        fun safeValueOf(rawValue: String): CountryCodeEnum {
            return when (rawValue) {
                "US" -> US
                "MX" -> MX
                "CA" -> CA
                "EU" -> EU
                "DE" -> DE
                "UKIE" -> UKIE
                "OC" -> OC
                "SEA" -> SEA
                "TH" -> TH
                "KR" -> KR
                else -> UNKNOWN__(rawValue)
            }
        }
    }
}
