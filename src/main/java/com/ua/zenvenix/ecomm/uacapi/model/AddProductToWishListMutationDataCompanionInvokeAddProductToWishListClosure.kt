package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * This reader holds no state. It only forwards the same reader to AddProductToWishList.invoke.
 */
internal object AddProductToWishListMutationDataCompanionInvokeAddProductToWishListClosure :
    o.d_2<AddProductToWishListMutation.AddProductToWishList> {
  override fun read(reader: o): AddProductToWishListMutation.AddProductToWishList =
      AddProductToWishListMutation.AddProductToWishList.invoke(reader)
}
