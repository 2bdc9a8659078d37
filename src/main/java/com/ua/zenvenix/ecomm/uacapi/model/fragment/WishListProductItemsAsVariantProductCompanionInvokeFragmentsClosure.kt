package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object WishListProductItemsAsVariantProductCompanionInvokeFragmentsClosure : o.a<WishListProductItems.AsVariantProduct.Fragments>
    {
  /**
   * The type name is ignored; the whole object is also read as VariantProductDetails.
   */
  override fun read(typeName: String, reader: o): WishListProductItems.AsVariantProduct.Fragments =
      WishListProductItems.AsVariantProduct.Fragments(
    variantProductDetails = VariantProductDetails.invoke(reader))
}
