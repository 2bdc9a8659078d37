package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the nested result object by handing the same reader to its constructor.
 */
internal object RemoveProductFromWishListMutationDataCompanionInvokeRemoveProductFromWishListClosure : o.d_2<RemoveProductFromWishListMutation.RemoveProductFromWishList> {
  override fun read(reader: o) = RemoveProductFromWishListMutation.RemoveProductFromWishList(reader)
}
