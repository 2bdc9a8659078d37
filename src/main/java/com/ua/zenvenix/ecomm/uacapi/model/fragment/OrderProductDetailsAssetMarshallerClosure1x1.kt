package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing, and null items are passed on as null.
 */
internal object OrderProductDetailsAssetMarshallerClosure1x1 : p.b<OrderProductDetails.Image> {
  override fun write(list: List<OrderProductDetails.Image?>?, listItemWriter: p.a) {
    list?.forEach { item -> listItemWriter.b(item?.marshaller()) }
  }
}
