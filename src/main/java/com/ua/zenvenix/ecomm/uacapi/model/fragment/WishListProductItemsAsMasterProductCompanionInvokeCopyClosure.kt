package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one nested object by delegating to Copy1's own reader.
 */
object WishListProductItemsAsMasterProductCompanionInvokeCopyClosure : o.d_2<WishListProductItems.Copy1> {
  override fun read(reader: o): WishListProductItems.Copy1 = WishListProductItems.Copy1.invoke(reader)
}
