package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each Image in a list from the item reader.
 */
internal object OrderProductDetailsAssetCompanionInvokeImagesClosure : o.c<OrderProductDetails.Image> {
  override fun read(listItemReader: o.b): OrderProductDetails.Image =
      listItemReader.a<OrderProductDetails.Image> { reader -> OrderProductDetails.Image(reader) }
}
