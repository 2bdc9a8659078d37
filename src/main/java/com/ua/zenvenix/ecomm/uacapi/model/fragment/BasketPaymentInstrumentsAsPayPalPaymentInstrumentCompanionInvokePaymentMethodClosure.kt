package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * PayPal instruments map to PaymentMethod2, not PaymentMethod.
 */
object BasketPaymentInstrumentsAsPayPalPaymentInstrumentCompanionInvokePaymentMethodClosure : o.d_2<BasketPaymentInstruments.PaymentMethod2> {
    override fun read(reader: o) = BasketPaymentInstruments.PaymentMethod2(reader = reader)
}
