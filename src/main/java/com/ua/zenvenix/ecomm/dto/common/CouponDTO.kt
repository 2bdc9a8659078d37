/*
 * A coupon from the server; its promotion name defaults to empty when none is given.
 */
package com.ua.zenvenix.ecomm.dto.common

data class CouponDTO(
    val id: String,
    val code: String,
    val statusCode: String,
    val valid: Boolean?,
    val promoName: String = "",
) {
    /** The code under the name its callers read. */
    val couponCode: String get() = code

    /**
     * A coupon whose validity the server left out counts as invalid.
     */
    fun isValid(): Boolean = valid == true
}
