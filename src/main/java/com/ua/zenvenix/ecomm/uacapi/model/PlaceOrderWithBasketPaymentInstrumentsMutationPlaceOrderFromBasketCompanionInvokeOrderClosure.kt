package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the order nested in placeOrderFromBasket through Order's own factory.
 */
internal object PlaceOrderWithBasketPaymentInstrumentsMutationPlaceOrderFromBasketCompanionInvokeOrderClosure :
    o.d_2<PlaceOrderWithBasketPaymentInstrumentsMutation.Order> {
  override fun read(reader: o): PlaceOrderWithBasketPaymentInstrumentsMutation.Order =
      PlaceOrderWithBasketPaymentInstrumentsMutation.Order.invoke(reader)
}
