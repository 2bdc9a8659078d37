package com.ua.zenvenix.ecomm.dto.order

import com.ua.zenvenix.ecomm.dto.basket.BasketShippingMethodEstimatedArrivalDTO
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO

/**
 * A placed order as the order confirmation shows it.
 */
data class OrderConfirmationDTOV2(
    val orderNumber: String,
    val customerName: String,
    val email: String,
    val billingAddress: AddressDTO?,
    val shippingAddress: AddressDTO?,
    val shippingMethodName: String?,
    val shippingMethodEstimatedArrivalTime: BasketShippingMethodEstimatedArrivalDTO?,
    val paymentMethods: List<OrderPaymentMethod>,
    val products: List<OrderProduct>,
    val priceAdjustments: List<OrderPriceAdjustment>,
    val amounts: AmountsDTO,
    val currencyCode: String
) {
    /** The part of the order total that gift cards pay. */
    val totalCoveredByGiftCards: Double
        get() = paymentMethods.filterIsInstance<OrderPaymentMethod.GiftCard>().sumOf { it.amount }
}
