package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object RemoveIdMeDiscountFromBasketMutationRemoveIdMeDiscountFromBasketCompanionInvokeBasketClosure :
    o.d_2<com.ua.zenvenix.ecomm.uacapi.model.RemoveIdMeDiscountFromBasketMutation.Basket> {
  /**
   * Reads the nested Basket object by handing the given reader to Basket.invoke.
   */
  override fun read(reader: o): com.ua.zenvenix.ecomm.uacapi.model.RemoveIdMeDiscountFromBasketMutation.Basket =
      com.ua.zenvenix.ecomm.uacapi.model.RemoveIdMeDiscountFromBasketMutation.Basket.invoke(reader)
}
