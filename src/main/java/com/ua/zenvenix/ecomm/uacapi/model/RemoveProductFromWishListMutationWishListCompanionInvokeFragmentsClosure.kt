package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.fragment.WishListProductItems

/**
 * The type name argument is ignored; the wish list fragment is always read from the same reader.
 */
internal object RemoveProductFromWishListMutationWishListCompanionInvokeFragmentsClosure : o.a<RemoveProductFromWishListMutation.WishList.Fragments> {
  override fun read(string: String?, reader: o) = RemoveProductFromWishListMutation.WishList.Fragments(WishListProductItems(reader))
}
