package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

internal object OrderMarshallerClosure1x1 : p.b_2<Order.FulfillmentGroup> {
    /**
     * Writes each group's marshaller in order; a null list writes nothing.
     */
    override fun write(value: List<Order.FulfillmentGroup?>?, listItemWriter: p.a) {
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
