package com.ua.zenvenix.ecomm.dto.common

data class CouponDTO(
    val id: String,
    val code: String,
    val statusCode: String,
    val valid: Boolean?,
    val promoName: String = "",
) {
    /**
     * A coupon whose validity the server left out counts as invalid.
     */
    fun isValid(): Boolean = valid == true
}
