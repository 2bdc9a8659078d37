package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * The generic PaymentInstrument maps to PaymentMethod4, separate from the per-kind method types.
 */
object BasketPaymentInstrumentsPaymentInstrumentCompanionInvokePaymentMethodClosure : o.d_2<BasketPaymentInstruments.PaymentMethod4> {
    override fun read(reader: o) = BasketPaymentInstruments.PaymentMethod4(reader = reader)
}
