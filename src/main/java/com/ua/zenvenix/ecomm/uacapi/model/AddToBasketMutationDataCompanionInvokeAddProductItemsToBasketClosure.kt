package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * This reader holds no state. It only forwards the reader to AddProductItemsToBasket.invoke.
 */
internal object AddToBasketMutationDataCompanionInvokeAddProductItemsToBasketClosure :
    o.d_2<AddToBasketMutation.AddProductItemsToBasket> {
  override fun read(reader: o): AddToBasketMutation.AddProductItemsToBasket =
      AddToBasketMutation.AddProductItemsToBasket.invoke(reader)
}
