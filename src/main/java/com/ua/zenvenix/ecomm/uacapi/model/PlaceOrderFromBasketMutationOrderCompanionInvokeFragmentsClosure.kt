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

internal object PlaceOrderFromBasketMutationOrderCompanionInvokeFragmentsClosure :
    o.a<PlaceOrderFromBasketMutation.Order.Fragments> {
  /**
   * Fragments are read in a fixed order from the same reader, and each conditional one is read
   * only when typeName is in its POSSIBLE_TYPES.
   */
  override fun read(typeName: String?, reader: o): PlaceOrderFromBasketMutation.Order.Fragments {
    // OrderInfo is read without a type check, so it is always present whatever typeName is.
    val orderInfo = OrderInfo.invoke(reader)
    // A null typeName matches no POSSIBLE_TYPES set, so every conditional fragment ends up null.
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
    // Like OrderInfo, OrderPaymentInstruments is read unconditionally and is never null here.
    val orderPaymentInstruments = OrderPaymentInstruments.invoke(reader)
    // The argument order must match the Fragments constructor parameters, because they are passed
    // by position.
    return PlaceOrderFromBasketMutation.Order.Fragments(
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
