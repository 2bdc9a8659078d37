package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Entry point that maps a whole PayPal mutation response into Data.
 */
internal object UpdatePayPalPaymentInstrumentInBasketMutationResponseFieldMapperClosure :
        m<UpdatePayPalPaymentInstrumentInBasketMutation.Data> {
  override fun map(reader: o): UpdatePayPalPaymentInstrumentInBasketMutation.Data =
          UpdatePayPalPaymentInstrumentInBasketMutation.Data.invoke(reader)
}
