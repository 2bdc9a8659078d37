package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads an edge's node object through Node's own reader.
 */
object WishListProductItemsEdgeCompanionInvokeNodeClosure : o.d_2<WishListProductItems.Node> {
  override fun read(reader: o): WishListProductItems.Node = WishListProductItems.Node.invoke(reader)
}
