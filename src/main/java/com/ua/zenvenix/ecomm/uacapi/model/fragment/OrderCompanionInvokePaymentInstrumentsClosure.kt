package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * List reader for payment instruments, parsing each item as a nested object via
 * PaymentInstrument.invoke.
 */
internal object OrderCompanionInvokePaymentInstrumentsClosure : o.c_2<Order.PaymentInstrument> {
    // Each list item is read as a nested PaymentInstrument object
    override fun read(listReader: o.b_2): Order.PaymentInstrument? =
        listReader.a<Order.PaymentInstrument>(o.d_2 { reader -> Order.PaymentInstrument.invoke(reader) })
}
