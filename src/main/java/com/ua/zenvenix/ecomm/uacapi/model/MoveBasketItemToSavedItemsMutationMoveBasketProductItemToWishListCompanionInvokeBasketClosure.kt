package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object MoveBasketItemToSavedItemsMutationMoveBasketProductItemToWishListCompanionInvokeBasketClosure :
    o.d_2<MoveBasketItemToSavedItemsMutation.Basket> {
  /**
   * Builds the nested Basket object from the given reader.
   */
  public override fun read(reader: o): MoveBasketItemToSavedItemsMutation.Basket =
      MoveBasketItemToSavedItemsMutation.Basket.invoke(reader)
}
