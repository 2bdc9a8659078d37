package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object MoveBasketItemToSavedItemsMutationDataCompanionInvokeMoveBasketProductItemToWishListClosure :
    o.d_2<MoveBasketItemToSavedItemsMutation.MoveBasketProductItemToWishList> {
  /**
   * Delegates to the type's own invoke, so the reading logic lives in one place.
   */
  public override fun read(reader: o): MoveBasketItemToSavedItemsMutation.MoveBasketProductItemToWishList =
      MoveBasketItemToSavedItemsMutation.MoveBasketProductItemToWishList.invoke(reader)
}
