package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the payment instrument update's basket, which is the separate Basket1 type rather than
 * Basket.
 */
internal object PlaceOrderWithPaymentInstrumentMutationUpdatePaymetricPaymentInstrumentInBasketCompanionInvokeBasketClosure :
        o.d_2<PlaceOrderWithPaymentInstrumentMutation.Basket1> {
    override fun read(reader: o): PlaceOrderWithPaymentInstrumentMutation.Basket1 =
            PlaceOrderWithPaymentInstrumentMutation.Basket1.invoke(reader)
}
