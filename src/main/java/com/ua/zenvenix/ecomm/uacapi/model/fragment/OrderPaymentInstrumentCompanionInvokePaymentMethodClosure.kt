package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object OrderPaymentInstrumentCompanionInvokePaymentMethodClosure : o.d_2<Order.PaymentMethod> {
    /**
     * Reads the nested payment method, delegating every field to PaymentMethod.invoke.
     */
    override fun read(reader: o): Order.PaymentMethod {
        return Order.PaymentMethod.invoke(reader)
    }
}
