package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object WishListProductItemsAsMasterProductCompanionInvokeFragmentsClosure : o.a<WishListProductItems.AsMasterProduct.Fragments>
    {
  /**
   * The type name is ignored; the whole object is also read as MasterProductDetails.
   */
  override fun read(typeName: String, reader: o): WishListProductItems.AsMasterProduct.Fragments =
      WishListProductItems.AsMasterProduct.Fragments(
    masterProductDetails = MasterProductDetails.invoke(reader))
}
