package com.ua.rensatix.bag

/**
 * Checkout outcome carrying the coupon ids rejected; the list may be empty.
 */
data class InvalidCoupons(val invalidCouponIds: List<String>) : CheckoutProgress
