package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the basket nested in the Klarna mutation result through the Basket constructor.
 */
internal object UpdateKlarnaPaymentInstrumentInBasketMutationUpdateKlarnaPaymentInstrumentInBasketCompanionInvokeBasketClosure :
        o.d_2<UpdateKlarnaPaymentInstrumentInBasketMutation.Basket> {
    override fun read(reader: o): UpdateKlarnaPaymentInstrumentInBasketMutation.Basket =
            UpdateKlarnaPaymentInstrumentInBasketMutation.Basket(reader)
}
