package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * Each member's rawValue is the exact string sent and received.
 */
sealed class CancelReason(override val rawValue: String) : EnumValue {
    object INCORRECT_SHIPPING_ADDRESS : CancelReason("INCORRECT_SHIPPING_ADDRESS")

    object CUSTOMER_CHANGED_MIND : CancelReason("CUSTOMER_CHANGED_MIND")

    object WRONG_ITEM_ORDERED : CancelReason("WRONG_ITEM_ORDERED")

    object FORGOT_GIFT_CARD_OR_PROMO_CODE : CancelReason("FORGOT_GIFT_CARD_OR_PROMO_CODE")

    object OTHER : CancelReason("OTHER")

    /**
     * Holds any value this client does not list, so new server values never fail parsing.
     */
    class UNKNOWN__(rawValue: String) : CancelReason(rawValue)

    companion object {
        /**
         * Never throws; an unmatched or empty string yields a new UNKNOWN__ carrying it.
         */
        fun safeValueOf(rawValue: String): CancelReason {
            return when (rawValue) {
                "INCORRECT_SHIPPING_ADDRESS" -> INCORRECT_SHIPPING_ADDRESS
                "CUSTOMER_CHANGED_MIND" -> CUSTOMER_CHANGED_MIND
                "WRONG_ITEM_ORDERED" -> WRONG_ITEM_ORDERED
                "FORGOT_GIFT_CARD_OR_PROMO_CODE" -> FORGOT_GIFT_CARD_OR_PROMO_CODE
                "OTHER" -> OTHER
                else -> UNKNOWN__(rawValue)
            }
        }
    }
}
