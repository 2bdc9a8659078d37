package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * This holds no state. It only forwards the reader to Basket.invoke.
 */
internal object AddToBasketMutationAddProductItemsToBasketCompanionInvokeBasketClosure : o.d_2<AddToBasketMutation.Basket> {
  override fun read(reader: o): AddToBasketMutation.Basket =
      AddToBasketMutation.Basket.invoke(reader)
}
