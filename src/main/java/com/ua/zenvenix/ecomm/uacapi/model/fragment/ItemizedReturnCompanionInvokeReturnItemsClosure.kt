package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * List item callback: each element is read as an object into a ReturnItem.
 */
internal object ItemizedReturnCompanionInvokeReturnItemsClosure : o.c<ItemizedReturn.ReturnItem> {
  override fun read(listItemReader: o.b): ItemizedReturn.ReturnItem =
      listItemReader.a(o.d<ItemizedReturn.ReturnItem> { reader -> ItemizedReturn.ReturnItem(reader) }) as
          ItemizedReturn.ReturnItem
}
