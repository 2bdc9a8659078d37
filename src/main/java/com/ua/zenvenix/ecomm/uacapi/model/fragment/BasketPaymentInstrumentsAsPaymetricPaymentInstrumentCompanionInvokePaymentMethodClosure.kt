package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Paymetric instruments map to PaymentMethod1. Their card is read separately, as PaymentCard.
 */
object BasketPaymentInstrumentsAsPaymetricPaymentInstrumentCompanionInvokePaymentMethodClosure : o.d_2<BasketPaymentInstruments.PaymentMethod1> {
    override fun read(reader: o) = BasketPaymentInstruments.PaymentMethod1(reader = reader)
}
