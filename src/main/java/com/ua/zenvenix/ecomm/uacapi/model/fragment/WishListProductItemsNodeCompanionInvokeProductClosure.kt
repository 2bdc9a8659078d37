package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads a node's product object through Product's own reader.
 */
object WishListProductItemsNodeCompanionInvokeProductClosure : o.d_2<WishListProductItems.Product> {
  override fun read(reader: o): WishListProductItems.Product = WishListProductItems.Product.invoke(reader)
}
