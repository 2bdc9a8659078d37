package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the Order inside a PlaceOrderFromBasket result through Order's companion invoke.
 */
internal object PlaceOrderWithPaymentInstrumentMutationPlaceOrderFromBasketCompanionInvokeOrderClosure :
        o.d_2<PlaceOrderWithPaymentInstrumentMutation.Order> {
    override fun read(reader: o): PlaceOrderWithPaymentInstrumentMutation.Order =
            PlaceOrderWithPaymentInstrumentMutation.Order.invoke(reader)
}
