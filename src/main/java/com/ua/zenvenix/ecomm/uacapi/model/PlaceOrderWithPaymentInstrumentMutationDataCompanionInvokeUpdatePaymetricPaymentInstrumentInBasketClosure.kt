package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads one UpdatePaymetricPaymentInstrumentInBasket object through its companion invoke.
 */
internal object PlaceOrderWithPaymentInstrumentMutationDataCompanionInvokeUpdatePaymetricPaymentInstrumentInBasketClosure :
        o.d_2<PlaceOrderWithPaymentInstrumentMutation.UpdatePaymetricPaymentInstrumentInBasket> {
    override fun read(reader: o):
            PlaceOrderWithPaymentInstrumentMutation.UpdatePaymetricPaymentInstrumentInBasket =
                PlaceOrderWithPaymentInstrumentMutation.UpdatePaymetricPaymentInstrumentInBasket.invoke(reader)
}
