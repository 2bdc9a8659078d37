package com.ua.rensatix.bag

/**
 * Defaults give an empty summary: zero items, blank prices, no promos, free shipping.
 */
data class OrderSummaryViewState(
    val itemsAmount: Int = 0,
    val subtotal: String = "",
    val promos: List<PromoDiscount> = emptyList(),
    val shipping: ShippingInfo = ShippingInfo.Free,
    val taxes: String = "",
    val loyaltyPoints: String = "",
    val total: String = ""
)
