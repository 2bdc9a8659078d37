package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Maps the whole response for this mutation into its Data type.
 */
internal object UpdatePaymentInstrumentInBasketMutationResponseFieldMapperClosure :
        m<UpdatePaymentInstrumentInBasketMutation.Data> {
  override fun map(reader: o): UpdatePaymentInstrumentInBasketMutation.Data =
          UpdatePaymentInstrumentInBasketMutation.Data.invoke(reader)
}
