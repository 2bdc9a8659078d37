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

internal object PlaceOrderWithBasketPaymentInstrumentsMutationOrderCompanionInvokeFragmentsClosure :
    o.a<PlaceOrderWithBasketPaymentInstrumentsMutation.Order.Fragments> {
  /**
   * This follows the same rules as the other order fragments reader: OrderInfo and
   * OrderPaymentInstruments are always read.
   */
  override
      fun read(typeName: String?, reader: o): PlaceOrderWithBasketPaymentInstrumentsMutation.Order.Fragments
      {
    val orderInfo = OrderInfo.invoke(reader)
    // The remaining fragments are read only when typeName is listed in their POSSIBLE_TYPES, so a
    // null typeName leaves them all null.
    val orderCustomerInfo = if(typeName in OrderCustomerInfo.POSSIBLE_TYPES) {
      OrderCustomerInfo.invoke(reader)
    } else null
    val orderLineItems = if(typeName in OrderLineItems.POSSIBLE_TYPES) {
      OrderLineItems.invoke(reader)
    } else null
    val orderTotals = if(typeName in OrderTotals.POSSIBLE_TYPES) {
      OrderTotals.invoke(reader)
    } else null
    val orderShipments = if(typeName in OrderShipments.POSSIBLE_TYPES) {
      OrderShipments.invoke(reader)
    } else null
    val orderCoupons = if(typeName in OrderCoupons.POSSIBLE_TYPES) {
      OrderCoupons.invoke(reader)
    } else null
    val orderPriceAdjustments = if(typeName in OrderPriceAdjustments.POSSIBLE_TYPES) {
      OrderPriceAdjustments.invoke(reader)
    } else null
    val orderBillingAddress = if(typeName in OrderBillingAddress.POSSIBLE_TYPES) {
      OrderBillingAddress.invoke(reader)
    } else null
    val orderPaymentInstruments = OrderPaymentInstruments.invoke(reader)
    // The arguments are positional and must follow the order of the Fragments constructor
    // parameters.
    return PlaceOrderWithBasketPaymentInstrumentsMutation.Order.Fragments(
    orderInfo,
    orderCustomerInfo,
    orderLineItems,
    orderTotals,
    orderShipments,
    orderCoupons,
    orderPriceAdjustments,
    orderBillingAddress,
    orderPaymentInstruments
    )
  }
}
