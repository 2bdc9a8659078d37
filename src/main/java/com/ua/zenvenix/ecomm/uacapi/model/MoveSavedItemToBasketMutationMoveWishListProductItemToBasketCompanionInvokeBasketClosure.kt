package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object MoveSavedItemToBasketMutationMoveWishListProductItemToBasketCompanionInvokeBasketClosure :
    o.d_2<MoveSavedItemToBasketMutation.Basket> {
  /**
   * Builds the nested Basket object from the given reader.
   */
  public override fun read(reader: o): MoveSavedItemToBasketMutation.Basket =
      MoveSavedItemToBasketMutation.Basket.invoke(reader)
}
