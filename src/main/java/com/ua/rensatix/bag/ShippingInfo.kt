package com.ua.rensatix.bag

/**
 * Shipping cost is either a preformatted price string or free.
 */
sealed interface ShippingInfo {
    data class Price(val price: String) : ShippingInfo
    object Free : ShippingInfo
}
