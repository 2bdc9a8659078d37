package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketOrder
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderReceipt

/**
 * Helper to convert an [OrderReceipt] (which is missing certain information that
 * is already within [BasketOrder]) into an [OrderConfirmationDTO].
 */
fun OrderReceipt.toOrderConfirmationDTO(
    order: BasketOrder
): OrderConfirmationDTO = OrderConfirmationDTO(
    id = this.id,
    orderNo = this.orderNo,
    paymentStatus = this.paymentStatus.rawValue,
    status = status.rawValue,
    currencyCode = order.currency?.rawValue,
    customerInfo = order.customer,
    amounts = order.amounts,
    noOfLineItems = order.lineItems.fold(0) { acc, dto -> acc + (dto.quantity) },
    lineItems = order.lineItems.toMutableList(),
    billingAddress = order.billingAddressDTO ?: AddressDTO(),
    nonEGiftCardShipment = order.nonEGiftCardShipment,
    eGiftCardShipment = order.eGiftCardShipment,
    appliedCoupons = order.appliedCoupons,
    priceAdjustments = order.allPriceAdjustments().toMutableList(),
    paymentMethods = order.paymentMethods.toMutableList()
)
