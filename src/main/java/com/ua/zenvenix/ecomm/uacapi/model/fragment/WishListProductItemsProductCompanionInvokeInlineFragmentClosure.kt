package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object WishListProductItemsProductCompanionInvokeInlineFragmentClosure :
    o.a<WishListProductItems.ProductProduct?> {
  override fun read(typeName: String, reader: o): WishListProductItems.ProductProduct? {
    return when {
      // The first matching branch wins, so a type name in both sets reads as AsVariantProduct;
      // unknown type names yield null.
      typeName in WishListProductItems.AsVariantProduct.POSSIBLE_TYPES ->
          WishListProductItems.AsVariantProduct.invoke(reader)
      typeName in WishListProductItems.AsMasterProduct.POSSIBLE_TYPES ->
          WishListProductItems.AsMasterProduct.invoke(reader)
      else -> null
    }
  }
}
