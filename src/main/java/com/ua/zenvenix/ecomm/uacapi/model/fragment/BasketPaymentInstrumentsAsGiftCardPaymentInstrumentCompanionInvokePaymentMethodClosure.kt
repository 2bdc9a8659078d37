package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object BasketPaymentInstrumentsAsGiftCardPaymentInstrumentCompanionInvokePaymentMethodClosure : o.d_2<BasketPaymentInstruments.PaymentMethod> {
    override fun read(reader: o) = BasketPaymentInstruments.PaymentMethod(reader = reader)
}
