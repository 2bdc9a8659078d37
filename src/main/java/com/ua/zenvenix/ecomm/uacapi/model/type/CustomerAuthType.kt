package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

sealed class CustomerAuthType(override val rawValue: String) : EnumValue {
    /**
     * Guest Customer
     */
    object GUEST : CustomerAuthType("GUEST")

    /**
     * Customer with a registered account
     */
    object REGISTERED : CustomerAuthType("REGISTERED")

    /**
     * Auto generated constant for unknown enum values
     */
    class UNKNOWN__(rawValue: String) : CustomerAuthType(rawValue)

    companion object {
        /**
         * Unrecognised raw values become UNKNOWN__ holding the original string, so values newer
         * than this client do not throw.
         */
        fun safeValueOf(rawValue: String): CustomerAuthType = when (rawValue) {
            "GUEST" -> GUEST
            "REGISTERED" -> REGISTERED
            else -> UNKNOWN__(rawValue)
        }
    }
}
