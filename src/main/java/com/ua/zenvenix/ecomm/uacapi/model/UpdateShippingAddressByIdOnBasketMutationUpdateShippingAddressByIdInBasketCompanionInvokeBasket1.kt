package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UpdateShippingAddressByIdOnBasketMutationUpdateShippingAddressByIdInBasketCompanionInvokeBasket1 :
    o.d_2<UpdateShippingAddressByIdOnBasketMutation.Basket> {
  /**
   * Builds the nested Basket from the reader; that constructor does the field reading.
   */
  override fun read(reader: o): UpdateShippingAddressByIdOnBasketMutation.Basket =
      UpdateShippingAddressByIdOnBasketMutation.Basket(reader)
}
