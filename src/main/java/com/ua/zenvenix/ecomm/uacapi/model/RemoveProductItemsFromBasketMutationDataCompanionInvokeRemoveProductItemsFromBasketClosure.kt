package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the mutation's result object by passing the reader to its constructor.
 */
internal object RemoveProductItemsFromBasketMutationDataCompanionInvokeRemoveProductItemsFromBasketClosure : o.d_2<RemoveProductItemsFromBasketMutation.RemoveProductItemsFromBasket> {
  override fun read(reader: o) = RemoveProductItemsFromBasketMutation.RemoveProductItemsFromBasket(reader)
}
