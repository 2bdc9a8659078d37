package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderBillingAddress
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderCoupons
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderCustomerInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderLineItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderPaymentInstruments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderPriceAdjustments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderShipments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderTotals

internal object PlaceOrderWithPaymentInstrumentMutationOrderCompanionInvokeFragmentsClosure :
    o.a<PlaceOrderWithPaymentInstrumentMutation.Order.Fragments> {
    /**
     * Builds the order fragments, choosing which ones to read from conditionalType.
     */
    override fun read(conditionalType: String, reader: o):
            PlaceOrderWithPaymentInstrumentMutation.Order.Fragments {
        // OrderInfo is read unconditionally, so it is never null whatever conditionalType is.
        val orderInfo = OrderInfo.invoke(reader)
        // Each conditional fragment is read only when its POSSIBLE_TYPES lists conditionalType;
        // otherwise it stays null and the reader is not consulted for it.
        val orderCustomerInfo = if (OrderCustomerInfo.POSSIBLE_TYPES.contains(conditionalType)) {
            OrderCustomerInfo.invoke(reader)
        } else {
            null
        }
        val orderLineItems = if (OrderLineItems.POSSIBLE_TYPES.contains(conditionalType)) {
            OrderLineItems.invoke(reader)
        } else {
            null
        }
        val orderTotals = if (OrderTotals.POSSIBLE_TYPES.contains(conditionalType)) {
            OrderTotals.invoke(reader)
        } else {
            null
        }
        val orderShipments = if (OrderShipments.POSSIBLE_TYPES.contains(conditionalType)) {
            OrderShipments.invoke(reader)
        } else {
            null
        }
        val orderCoupons = if (OrderCoupons.POSSIBLE_TYPES.contains(conditionalType)) {
            OrderCoupons.invoke(reader)
        } else {
            null
        }
        val orderPriceAdjustments = if (OrderPriceAdjustments.POSSIBLE_TYPES.contains(conditionalType)) {
            OrderPriceAdjustments.invoke(reader)
        } else {
            null
        }
        val orderBillingAddress = if (OrderBillingAddress.POSSIBLE_TYPES.contains(conditionalType)) {
            OrderBillingAddress.invoke(reader)
        } else {
            null
        }
        // OrderPaymentInstruments is read unconditionally, like OrderInfo, so it is never null.
        val orderPaymentInstruments = OrderPaymentInstruments.invoke(reader)
        // The seven conditional fragments are null exactly when conditionalType was outside their
        // POSSIBLE_TYPES.
        return PlaceOrderWithPaymentInstrumentMutation.Order.Fragments(
            orderInfo = orderInfo,
            orderCustomerInfo = orderCustomerInfo,
            orderLineItems = orderLineItems,
            orderTotals = orderTotals,
            orderShipments = orderShipments,
            orderCoupons = orderCoupons,
            orderPriceAdjustments = orderPriceAdjustments,
            orderBillingAddress = orderBillingAddress,
            orderPaymentInstruments = orderPaymentInstruments
        )
    }
}
