package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object MoveSavedItemToBasketMutationMoveWishListProductItemToBasketCompanionInvokeWishListClosure :
    o.d_2<MoveSavedItemToBasketMutation.WishList> {
  /**
   * Builds the nested WishList object from the given reader.
   */
  public override fun read(reader: o): MoveSavedItemToBasketMutation.WishList =
      MoveSavedItemToBasketMutation.WishList.invoke(reader)
}
