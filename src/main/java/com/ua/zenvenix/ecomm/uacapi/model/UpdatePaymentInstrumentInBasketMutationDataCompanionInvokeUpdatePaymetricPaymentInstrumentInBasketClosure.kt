package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the UpdatePaymetricPaymentInstrumentInBasket field; the result type spells it "Paymetric",
 * not "PaymentInstrument".
 */
internal object UpdatePaymentInstrumentInBasketMutationDataCompanionInvokeUpdatePaymetricPaymentInstrumentInBasketClosure :
        o.d_2<UpdatePaymentInstrumentInBasketMutation.UpdatePaymetricPaymentInstrumentInBasket> {
  override fun read(reader: o):
          UpdatePaymentInstrumentInBasketMutation.UpdatePaymetricPaymentInstrumentInBasket {
    return UpdatePaymentInstrumentInBasketMutation.UpdatePaymetricPaymentInstrumentInBasket.invoke(reader)
  }
}
