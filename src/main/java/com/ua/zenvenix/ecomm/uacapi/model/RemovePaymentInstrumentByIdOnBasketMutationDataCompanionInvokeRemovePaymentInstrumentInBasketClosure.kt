package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads one RemovePaymentInstrumentInBasket object by passing the reader straight to its
 * constructor, which does the field parsing.
 */
internal object RemovePaymentInstrumentByIdOnBasketMutationDataCompanionInvokeRemovePaymentInstrumentInBasketClosure : o.d_2<RemovePaymentInstrumentByIdOnBasketMutation.RemovePaymentInstrumentInBasket> {
    override fun read(reader: o): RemovePaymentInstrumentByIdOnBasketMutation.RemovePaymentInstrumentInBasket {
        return RemovePaymentInstrumentByIdOnBasketMutation.RemovePaymentInstrumentInBasket(reader)
    }
}
