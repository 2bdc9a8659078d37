package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the placeOrderFromBasket object by handing the reader on to the nested type's own factory.
 */
internal object PlaceOrderFromBasketMutationDataCompanionInvokePlaceOrderFromBasketClosure :
    o.d_2<PlaceOrderFromBasketMutation.PlaceOrderFromBasket> {
  override fun read(reader: o): PlaceOrderFromBasketMutation.PlaceOrderFromBasket =
      PlaceOrderFromBasketMutation.PlaceOrderFromBasket.invoke(reader)
}
