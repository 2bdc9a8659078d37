package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one nested object by delegating to Copy2's own reader.
 */
object WishListProductItemsProductCompanionInvokeCopyClosure : o.d_2<WishListProductItems.Copy2> {
  override fun read(reader: o): WishListProductItems.Copy2 = WishListProductItems.Copy2.invoke(reader)
}
