package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

object WishListProductItemsProductListItemMarshallerClosure1x1 : p.b_2<WishListProductItems.Edge?> {
  override fun write(list: List<WishListProductItems.Edge?>?, listItemWriter: p.a) {
    // Writes each edge as an object item
    list?.forEach {
        // A null edge is passed through as null rather than skipped.
        listItemWriter.b(it?.marshaller())
      }
  }
}
