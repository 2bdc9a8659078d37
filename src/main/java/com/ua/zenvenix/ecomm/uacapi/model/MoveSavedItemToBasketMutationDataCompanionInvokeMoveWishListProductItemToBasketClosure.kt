package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object MoveSavedItemToBasketMutationDataCompanionInvokeMoveWishListProductItemToBasketClosure :
    o.d_2<MoveSavedItemToBasketMutation.MoveWishListProductItemToBasket> {
  /**
   * Delegates to the type's own invoke, so the reading logic lives in one place.
   */
  public override fun read(reader: o): MoveSavedItemToBasketMutation.MoveWishListProductItemToBasket =
      MoveSavedItemToBasketMutation.MoveWishListProductItemToBasket.invoke(reader)
}
