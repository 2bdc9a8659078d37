package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.p

internal object ProductsWithStylesQueryDataMarshallerClosure1x1 : p.b_2<com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.ProductsById> {
  override fun write(values: List<com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.ProductsById?>?, listItemWriter: p.a) {
    // A null list writes nothing. A null item still writes a null marshaller, so the remaining
    // items keep their positions.
    values?.forEach { listItemWriter.b(it?.marshaller()) }
  }
}
