package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcelable
import com.ua.zenvenix.ecomm.dto.basket.BasketShippingMethodEstimatedArrivalDTO
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO
import kotlinx.parcelize.Parcelize

/**
 * The confirmation of a placed order as placeOrderV2 maps it.
 */
@Parcelize
data class OrderConfirmationDTOV2(
    val orderNumber: String,
    val customerName: String,
    val email: String,
    val billingAddress: AddressDTO?,
    val shippingAddress: AddressDTO?,
    val shippingMethodName: String,
    val shippingMethodEstimatedArrivalTime: BasketShippingMethodEstimatedArrivalDTO?,
    val paymentMethods: List<OrderPaymentMethod>,
    val productItems: List<OrderProduct>,
    val priceAdjustments: List<OrderPriceAdjustment>,
    val amounts: AmountsDTO,
    val currencyCode: String?,
) : Parcelable
