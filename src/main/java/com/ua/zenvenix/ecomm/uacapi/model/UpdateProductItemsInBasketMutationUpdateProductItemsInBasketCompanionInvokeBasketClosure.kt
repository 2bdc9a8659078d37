package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the nested basket object of the mutation result.
 */
internal object UpdateProductItemsInBasketMutationUpdateProductItemsInBasketCompanionInvokeBasketClosure : o.d_2<UpdateProductItemsInBasketMutation.Basket> {
  /**
   * The Basket constructor does the field parsing.
   */
  override fun read(reader: o): UpdateProductItemsInBasketMutation.Basket =
          UpdateProductItemsInBasketMutation.Basket(reader)
}
