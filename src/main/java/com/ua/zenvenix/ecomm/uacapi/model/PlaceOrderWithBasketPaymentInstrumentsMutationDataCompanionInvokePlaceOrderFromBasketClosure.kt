package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the placeOrderFromBasket result through the nested type's own factory.
 */
internal object PlaceOrderWithBasketPaymentInstrumentsMutationDataCompanionInvokePlaceOrderFromBasketClosure :
    o.d_2<PlaceOrderWithBasketPaymentInstrumentsMutation.PlaceOrderFromBasket> {
  override
      fun read(reader: o): PlaceOrderWithBasketPaymentInstrumentsMutation.PlaceOrderFromBasket =
      PlaceOrderWithBasketPaymentInstrumentsMutation.PlaceOrderFromBasket.invoke(reader)
}
