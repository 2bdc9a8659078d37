package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

internal object OrdersMarshallerClosure1x1 : p.b<Orders.Edge> {
    override fun write(value: List<Orders.Edge?>?, listItemWriter: p.a) {
        // A null list writes nothing, but null items inside a list are still passed on one by one.
        if (value == null) return
        for (listItem in value) {
            listItemWriter.b(listItem?.marshaller())
        }
    }
}
