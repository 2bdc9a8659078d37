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
    currency = order.currency?.rawValue,
    customer = getCustomer(order),
    totals = getAmounts(order),
    itemsTotal = getLineItems(order).fold(0) { acc, dto -> acc + (dto.quantity) },
    lineItems = getLineItems(order),
    billingAddress = getBillingAddressDTO(order) ?: AddressDTO(),
    shipment = getNonEGiftCardShipment(order),
    eGiftCardShipment = getEGiftCardShipment(order),
    appliedCoupons = getAppliedCoupons(order),
    priceAdjustments = allPriceAdjustments(order),
    paymentMethod = getPaymentMethods(order)
)
