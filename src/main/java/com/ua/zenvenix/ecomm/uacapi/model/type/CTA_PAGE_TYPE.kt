package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

sealed class CTA_PAGE_TYPE(override val rawValue: String) : EnumValue {
    object PROFILE_PAGE : CTA_PAGE_TYPE("PROFILE_PAGE")

    object NONE : CTA_PAGE_TYPE("NONE")

    object UNKNOWN : CTA_PAGE_TYPE("UNKNOWN")

    /**
     * A distinct class, not the UNKNOWN object: the literal "UNKNOWN" maps to that object, while
     * any other unmatched string lands here.
     */
    class UNKNOWN__(rawValue: String) : CTA_PAGE_TYPE(rawValue)

    companion object {
        /**
         * Matching is exact and case-sensitive, so "none" is not NONE.
         */
        fun safeValueOf(rawValue: String): CTA_PAGE_TYPE {
            return when (rawValue) {
                "PROFILE_PAGE" -> PROFILE_PAGE
                "NONE" -> NONE
                "UNKNOWN" -> UNKNOWN
                else -> UNKNOWN__(rawValue)
            }
        }
    }
}
