package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads the paging object through PageInfo's own reader.
 */
object WishListProductItemsProductListItemCompanionInvokePageInfoClosure : o.d_2<WishListProductItems.PageInfo>
    {
  override fun read(reader: o): WishListProductItems.PageInfo = WishListProductItems.PageInfo.invoke(reader)
}
