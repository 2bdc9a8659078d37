package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

internal object ProductsWithStylesQueryResponseFieldMapperClosure : m<com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.Data> {
  /**
   * Maps the response root straight to Data.invoke; every field is parsed there.
   */
  override fun map(reader: o): com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.Data = com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.Data.invoke(reader)
}
