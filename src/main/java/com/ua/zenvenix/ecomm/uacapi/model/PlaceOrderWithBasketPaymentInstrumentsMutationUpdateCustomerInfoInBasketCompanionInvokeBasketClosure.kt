package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the basket nested in updateCustomerInfoInBasket through Basket's own factory.
 */
internal object PlaceOrderWithBasketPaymentInstrumentsMutationUpdateCustomerInfoInBasketCompanionInvokeBasketClosure :
    o.d_2<PlaceOrderWithBasketPaymentInstrumentsMutation.Basket> {
  override fun read(reader: o): PlaceOrderWithBasketPaymentInstrumentsMutation.Basket =
      PlaceOrderWithBasketPaymentInstrumentsMutation.Basket.invoke(reader)
}
