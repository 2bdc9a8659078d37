package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.fragment.WishListProductItems

/**
 * fieldName is ignored, so every call builds Fragments the same way, reading WishListProductItems
 * from the whole reader.
 */
internal object AddProductToWishListMutationWishListCompanionInvokeFragmentsClosure :
    o.a<AddProductToWishListMutation.WishList.Fragments> {
  override fun read(fieldName: String, reader: o): AddProductToWishListMutation.WishList.Fragments
      = AddProductToWishListMutation.WishList.Fragments(
      wishListProductItems = WishListProductItems.invoke(reader)
  )
}
