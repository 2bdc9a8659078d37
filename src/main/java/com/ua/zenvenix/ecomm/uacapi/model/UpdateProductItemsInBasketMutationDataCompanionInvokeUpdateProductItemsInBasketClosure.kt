package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Turns the nested object reader into the mutation's result type.
 */
internal object UpdateProductItemsInBasketMutationDataCompanionInvokeUpdateProductItemsInBasketClosure :
        o.d_2<UpdateProductItemsInBasketMutation.UpdateProductItemsInBasket> {
  /**
   * This delegates to the constructor, which reads the fields itself.
   */
  override fun read(reader: o): UpdateProductItemsInBasketMutation.UpdateProductItemsInBasket =
          UpdateProductItemsInBasketMutation.UpdateProductItemsInBasket(reader)
}
