package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

object BasketPaymentInstrumentsMarshallerClosure1x1 : p.b_2<BasketPaymentInstruments.PaymentInstrument> {
    override fun write(
        value: List<BasketPaymentInstruments.PaymentInstrument?>?,
        listItemWriter: p.a
    ) {
        // A null list writes nothing at all. A null element is still passed on as null, so the
        // list keeps its length and positions.
        value?.forEach { item ->
            listItemWriter.b(item?.marshaller())
        }
    }

}
