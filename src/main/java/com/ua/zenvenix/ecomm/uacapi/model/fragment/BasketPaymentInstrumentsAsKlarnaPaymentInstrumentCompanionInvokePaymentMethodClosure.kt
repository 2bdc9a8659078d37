package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Klarna instruments map to PaymentMethod3. The numbered PaymentMethod classes are distinct types,
 * so each instrument kind must keep its own reader.
 */
object BasketPaymentInstrumentsAsKlarnaPaymentInstrumentCompanionInvokePaymentMethodClosure : o.d_2<BasketPaymentInstruments.PaymentMethod3> {
    override fun read(reader: o) = BasketPaymentInstruments.PaymentMethod3(reader = reader)
}
