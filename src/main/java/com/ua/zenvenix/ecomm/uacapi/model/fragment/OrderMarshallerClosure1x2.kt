package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

internal object OrderMarshallerClosure1x2 : p.b_2<Order.PaymentInstrument> {
    /**
     * Writes each payment instrument's marshaller in order; null elements are written as null.
     */
    override fun write(value: List<Order.PaymentInstrument?>?, listItemWriter: p.a) {
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
