package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object BasketPaymentInstrumentsAsPaymetricPaymentInstrumentCompanionInvokePaymentCardClosure : o.d_2<BasketPaymentInstruments.PaymentCard> {
    override fun read(reader: o) = BasketPaymentInstruments.PaymentCard(reader = reader)
}
