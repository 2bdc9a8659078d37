package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Nested basket reader for the Paymetric result, left to Basket.invoke.
 */
internal object UpdatePaymentInstrumentInBasketMutationUpdatePaymetricPaymentInstrumentInBasketCompanionInvokeBasketClosure :
        o.d_2<UpdatePaymentInstrumentInBasketMutation.Basket> {
  override fun read(reader: o): UpdatePaymentInstrumentInBasketMutation.Basket =
          UpdatePaymentInstrumentInBasketMutation.Basket.invoke(reader)
}
