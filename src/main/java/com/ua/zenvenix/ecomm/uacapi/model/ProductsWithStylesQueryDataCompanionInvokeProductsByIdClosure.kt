package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object ProductsWithStylesQueryDataCompanionInvokeProductsByIdClosure : o.c_2<com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.ProductsById> {
  /**
   * Each list item is built by ProductsById.invoke on a nested reader. The cast assumes that
   * reader yields a ProductsById.
   */
  override fun read(listItemReader: o.b_2): com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.ProductsById = listItemReader.a(
      o.d_2<com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.ProductsById> { reader ->
        com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.ProductsById.invoke(reader)
      }) as com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.ProductsById
}
