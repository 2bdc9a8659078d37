package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Each list element is read as a nested object, not a scalar.
 */
object WishListProductItemsProductListItemCompanionInvokeEdgesClosure : o.c_2<WishListProductItems.Edge> {
  // Reads each list item as an Edge object
  override fun read(reader: o.b_2): WishListProductItems.Edge = reader.a(
      o.d_2<WishListProductItems.Edge> { edgeReader -> WishListProductItems.Edge.invoke(edgeReader) })
}
