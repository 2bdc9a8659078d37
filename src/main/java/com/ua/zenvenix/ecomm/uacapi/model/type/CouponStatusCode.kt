package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * Several members differ only slightly (COUPON_ALREADY_IN_BASKET and
 * COUPON_CODE_ALREADY_IN_BASKET) and are separate values; branch on each explicitly.
 */
sealed class CouponStatusCode(override val rawValue: String) : EnumValue {
    object REDEMPTION_LIMIT_EXCEEDED : CouponStatusCode("REDEMPTION_LIMIT_EXCEEDED")

    object COUPON_ALREADY_IN_BASKET : CouponStatusCode("COUPON_ALREADY_IN_BASKET")

    object CUSTOMER_REDEMPTION_LIMIT_EXCEEDED : CouponStatusCode("CUSTOMER_REDEMPTION_LIMIT_EXCEEDED")

    object APPLIED : CouponStatusCode("APPLIED")

    object COUPON_CODE_ALREADY_IN_BASKET : CouponStatusCode("COUPON_CODE_ALREADY_IN_BASKET")

    object NO_ACTIVE_PROMOTION : CouponStatusCode("NO_ACTIVE_PROMOTION")

    object ADHOC : CouponStatusCode("ADHOC")

    object COUPON_CODE_UNKNOWN : CouponStatusCode("COUPON_CODE_UNKNOWN")

    object COUPON_CODE_ALREADY_REDEEMED : CouponStatusCode("COUPON_CODE_ALREADY_REDEEMED")

    object TIMEFRAME_REDEMPTION_LIMIT_EXCEEDED : CouponStatusCode("TIMEFRAME_REDEMPTION_LIMIT_EXCEEDED")

    object COUPON_DISABLED : CouponStatusCode("COUPON_DISABLED")

    object NO_APPLICABLE_PROMOTION : CouponStatusCode("NO_APPLICABLE_PROMOTION")

    /**
     * Unlisted status codes arrive here with their raw string kept, so a `when` over this type
     * needs a branch for it or an else.
     */
    class UNKNOWN__(rawValue: String) : CouponStatusCode(rawValue)

    companion object {
        /**
         * Never throws. A new UNKNOWN__ instance is built per call, so compare by rawValue rather
         * than identity for unknown codes.
         */
        fun safeValueOf(rawValue: String): CouponStatusCode {
            return when (rawValue) {
                "REDEMPTION_LIMIT_EXCEEDED" -> REDEMPTION_LIMIT_EXCEEDED
                "COUPON_ALREADY_IN_BASKET" -> COUPON_ALREADY_IN_BASKET
                "CUSTOMER_REDEMPTION_LIMIT_EXCEEDED" -> CUSTOMER_REDEMPTION_LIMIT_EXCEEDED
                "APPLIED" -> APPLIED
                "COUPON_CODE_ALREADY_IN_BASKET" -> COUPON_CODE_ALREADY_IN_BASKET
                "NO_ACTIVE_PROMOTION" -> NO_ACTIVE_PROMOTION
                "ADHOC" -> ADHOC
                "COUPON_CODE_UNKNOWN" -> COUPON_CODE_UNKNOWN
                "COUPON_CODE_ALREADY_REDEEMED" -> COUPON_CODE_ALREADY_REDEEMED
                "TIMEFRAME_REDEMPTION_LIMIT_EXCEEDED" -> TIMEFRAME_REDEMPTION_LIMIT_EXCEEDED
                "COUPON_DISABLED" -> COUPON_DISABLED
                "NO_APPLICABLE_PROMOTION" -> NO_APPLICABLE_PROMOTION
                else -> UNKNOWN__(rawValue)
            }
        }
    }
}
