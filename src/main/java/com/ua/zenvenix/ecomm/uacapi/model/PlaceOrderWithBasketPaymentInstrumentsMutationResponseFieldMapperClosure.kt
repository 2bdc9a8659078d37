package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Maps the root response to Data, starting from the top-level reader.
 */
internal object PlaceOrderWithBasketPaymentInstrumentsMutationResponseFieldMapperClosure :
    m<PlaceOrderWithBasketPaymentInstrumentsMutation.Data> {
  override fun map(reader: o): PlaceOrderWithBasketPaymentInstrumentsMutation.Data =
      PlaceOrderWithBasketPaymentInstrumentsMutation.Data.invoke(reader)
}
