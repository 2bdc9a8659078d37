package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the nested order object through Order's own factory.
 */
internal object PlaceOrderFromBasketMutationPlaceOrderFromBasketCompanionInvokeOrderClosure :
    o.d_2<PlaceOrderFromBasketMutation.Order> {
  override fun read(reader: o): PlaceOrderFromBasketMutation.Order =
      PlaceOrderFromBasketMutation.Order.invoke(reader)
}
