package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Builds the wish list object from the reader positioned at that field.
 */
internal object RemoveProductFromWishListMutationRemoveProductFromWishListCompanionInvokeWishListClosure : o.d_2<RemoveProductFromWishListMutation.WishList> {
  override fun read(reader: o) = RemoveProductFromWishListMutation.WishList(reader)
}
