package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Builds a Basket from the reader; field parsing is left to the Basket constructor.
 */
internal object RemovePaymentInstrumentByIdOnBasketMutationRemovePaymentInstrumentInBasketCompanionInvokeBasketClosure : o.d_2<RemovePaymentInstrumentByIdOnBasketMutation.Basket> {
    override fun read(reader: o): RemovePaymentInstrumentByIdOnBasketMutation.Basket {
        return RemovePaymentInstrumentByIdOnBasketMutation.Basket(reader)
    }
}
