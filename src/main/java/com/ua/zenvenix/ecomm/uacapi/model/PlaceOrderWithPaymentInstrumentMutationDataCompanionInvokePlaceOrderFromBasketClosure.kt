package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads one PlaceOrderFromBasket object by handing the reader to its companion invoke.
 */
internal object PlaceOrderWithPaymentInstrumentMutationDataCompanionInvokePlaceOrderFromBasketClosure :
        o.d_2<PlaceOrderWithPaymentInstrumentMutation.PlaceOrderFromBasket> {
    override fun read(reader: o):
            PlaceOrderWithPaymentInstrumentMutation.PlaceOrderFromBasket = PlaceOrderWithPaymentInstrumentMutation.PlaceOrderFromBasket.invoke(reader)
}
