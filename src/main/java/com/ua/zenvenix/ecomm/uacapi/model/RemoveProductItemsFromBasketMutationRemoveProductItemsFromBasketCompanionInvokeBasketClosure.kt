package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Builds the basket from the reader positioned at the basket field.
 */
internal object RemoveProductItemsFromBasketMutationRemoveProductItemsFromBasketCompanionInvokeBasketClosure : o.d_2<RemoveProductItemsFromBasketMutation.Basket> {
  override fun read(reader: o) = RemoveProductItemsFromBasketMutation.Basket(reader)
}
