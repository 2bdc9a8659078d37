package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object RemoveIdMeDiscountFromBasketMutationDataCompanionInvokeRemoveIdMeDiscountFromBasketClosure :
    o.d_2<com.ua.zenvenix.ecomm.uacapi.model.RemoveIdMeDiscountFromBasketMutation.RemoveIdMeDiscountFromBasket> {
  /**
   * Reads the nested RemoveIdMeDiscountFromBasket object by handing the reader entirely to its
   * invoke.
   */
  override fun read(reader: o): com.ua.zenvenix.ecomm.uacapi.model.RemoveIdMeDiscountFromBasketMutation.RemoveIdMeDiscountFromBasket =
      com.ua.zenvenix.ecomm.uacapi.model.RemoveIdMeDiscountFromBasketMutation.RemoveIdMeDiscountFromBasket.invoke(reader)
}
