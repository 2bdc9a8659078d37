package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Object reader for the nested basket inside the PayPal result, left to Basket.invoke.
 */
internal object UpdatePayPalPaymentInstrumentInBasketMutationUpdatePayPalPaymentInstrumentInBasketCompanionInvokeBasketClosure :
        o.d_2<UpdatePayPalPaymentInstrumentInBasketMutation.Basket> {
  override fun read(reader: o): UpdatePayPalPaymentInstrumentInBasketMutation.Basket =
          UpdatePayPalPaymentInstrumentInBasketMutation.Basket.invoke(reader)
}
