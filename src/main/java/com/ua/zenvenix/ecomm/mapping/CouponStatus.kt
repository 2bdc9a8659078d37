package com.ua.zenvenix.ecomm.mapping

import com.ua.zenvenix.ecomm.uacapi.model.type.CouponStatusCode

/**
 * Exposes the raw string values of the coupon status codes, so callers can compare plain strings
 * without importing the generated enum type.
 */
object CouponStatus {
    /**
     * Each constant is read from the enum's raw value, so it follows any change to the generated
     * type.
     */
    val ADHOC = CouponStatusCode.ADHOC.rawValue
    val APPLIED = CouponStatusCode.APPLIED.rawValue
    val COUPON_ALREADY_IN_BASKET = CouponStatusCode.COUPON_ALREADY_IN_BASKET.rawValue
    val COUPON_CODE_ALREADY_IN_BASKET = CouponStatusCode.COUPON_CODE_ALREADY_IN_BASKET.rawValue
    val COUPON_CODE_ALREADY_REDEEMED = CouponStatusCode.COUPON_CODE_ALREADY_REDEEMED.rawValue
    val COUPON_CODE_UNKNOWN = CouponStatusCode.COUPON_CODE_UNKNOWN.rawValue
    val COUPON_DISABLED = CouponStatusCode.COUPON_DISABLED.rawValue
    val CUSTOMER_REDEMPTION_LIMIT_EXCEEDED = CouponStatusCode.CUSTOMER_REDEMPTION_LIMIT_EXCEEDED.rawValue
    val NO_ACTIVE_PROMOTION = CouponStatusCode.NO_ACTIVE_PROMOTION.rawValue
    val NO_APPLICABLE_PROMOTION = CouponStatusCode.NO_APPLICABLE_PROMOTION.rawValue
    val REDEMPTION_LIMIT_EXCEEDED = CouponStatusCode.REDEMPTION_LIMIT_EXCEEDED.rawValue
    val TIMEFRAME_REDEMPTION_LIMIT_EXCEEDED = CouponStatusCode.TIMEFRAME_REDEMPTION_LIMIT_EXCEEDED.rawValue
}
