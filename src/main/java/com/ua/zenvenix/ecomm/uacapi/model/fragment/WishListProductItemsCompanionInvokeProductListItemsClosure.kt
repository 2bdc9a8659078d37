package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads each product list entry through ProductListItem's own reader.
 */
object WishListProductItemsCompanionInvokeProductListItemsClosure : o.d_2<WishListProductItems.ProductListItem>
    {
  override fun read(reader: o): WishListProductItems.ProductListItem =
      WishListProductItems.ProductListItem.invoke(reader)
}
