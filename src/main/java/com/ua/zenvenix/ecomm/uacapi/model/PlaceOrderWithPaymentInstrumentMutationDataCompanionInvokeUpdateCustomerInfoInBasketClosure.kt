package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads one UpdateCustomerInfoInBasket object by handing the same reader to its companion invoke.
 */
internal object PlaceOrderWithPaymentInstrumentMutationDataCompanionInvokeUpdateCustomerInfoInBasketClosure :
        o.d_2<PlaceOrderWithPaymentInstrumentMutation.UpdateCustomerInfoInBasket> {
    override fun read(reader: o):
            PlaceOrderWithPaymentInstrumentMutation.UpdateCustomerInfoInBasket =
                PlaceOrderWithPaymentInstrumentMutation.UpdateCustomerInfoInBasket.invoke(reader)
}
