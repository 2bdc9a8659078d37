package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Object reader for the UpdatePayPalPaymentInstrumentInBasket field of the response data; all
 * parsing is left to that type's invoke.
 */
internal object UpdatePayPalPaymentInstrumentInBasketMutationDataCompanionInvokeUpdatePayPalPaymentInstrumentInBasketClosure :
        o.d_2<UpdatePayPalPaymentInstrumentInBasketMutation.UpdatePayPalPaymentInstrumentInBasket>
        {
  override fun read(reader: o):
          UpdatePayPalPaymentInstrumentInBasketMutation.UpdatePayPalPaymentInstrumentInBasket {
    return UpdatePayPalPaymentInstrumentInBasketMutation.UpdatePayPalPaymentInstrumentInBasket.invoke(reader)
  }
}
