package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.fragment.WishListProductItems

/**
 *  Reads the wish list fragments from the response.
 */
internal object MoveSavedItemToBasketMutationWishListCompanionInvokeFragmentsClosure :
    o.a<MoveSavedItemToBasketMutation.WishList.Fragments> {
  /**
   * The label is ignored; only the wish list product items fragment is read.
   */
  public override fun read(label: String?, reader: o): MoveSavedItemToBasketMutation.WishList.Fragments {
    val wishListProductItems = WishListProductItems.invoke(reader)
    return MoveSavedItemToBasketMutation.WishList.Fragments(`wishListProductItems`)
  }
}
