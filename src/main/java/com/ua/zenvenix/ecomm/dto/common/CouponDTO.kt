package com.ua.zenvenix.ecomm.dto.common

/**
 * A coupon entered on a basket; statusCode is one of the values of CouponStatus.
 */
data class CouponDTO(
    val id: String,
    val couponCode: String?,
    val statusCode: String,
    val valid: Boolean?,
    val promoName: String = ""
) {
    fun isValid(): Boolean = valid == true
}
