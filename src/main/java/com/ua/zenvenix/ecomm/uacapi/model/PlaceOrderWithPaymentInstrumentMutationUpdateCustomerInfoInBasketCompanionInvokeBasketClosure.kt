package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the Basket returned by the customer info update.
 */
internal object PlaceOrderWithPaymentInstrumentMutationUpdateCustomerInfoInBasketCompanionInvokeBasketClosure :
        o.d_2<PlaceOrderWithPaymentInstrumentMutation.Basket> {
    override fun read(reader: o): PlaceOrderWithPaymentInstrumentMutation.Basket =
            PlaceOrderWithPaymentInstrumentMutation.Basket.invoke(reader)
}
