package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object BasketPaymentInstrumentsCompanionInvokePaymentInstrumentsClosure : o.c_2<BasketPaymentInstruments.PaymentInstrument> {
    /**
     * Each element gets its own reader from the list reader, and is built as a PaymentInstrument
     * from that reader.
     */
    override fun read(reader: o.b_2) =
        reader.a<BasketPaymentInstruments.PaymentInstrument> { instrumentReader ->
            BasketPaymentInstruments.PaymentInstrument(reader = instrumentReader)
        }
}
