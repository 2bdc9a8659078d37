package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object MoveBasketItemToSavedItemsMutationMoveBasketProductItemToWishListCompanionInvokeWishListClosure :
    o.d_2<MoveBasketItemToSavedItemsMutation.WishList> {
  /**
   * Builds the nested WishList object from the given reader.
   */
  public override fun read(reader: o): MoveBasketItemToSavedItemsMutation.WishList =
      MoveBasketItemToSavedItemsMutation.WishList.invoke(reader)
}
