package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one nested object by delegating to Copy's own reader.
 */
object WishListProductItemsAsVariantProductCompanionInvokeCopyClosure : o.d_2<WishListProductItems.Copy>
    {
  override fun read(reader: o): WishListProductItems.Copy = WishListProductItems.Copy.invoke(reader)
}
