package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p.a as ListItemWriter
import b.c.a.h.p.b_2 as ListWriter

internal object ReturnsMarshallerClosure1x1 : ListWriter<Returns.Edge> {
    override fun write(list: List<Returns.Edge?>?, listItemWriter: ListItemWriter) {
        // A null list writes nothing, and a null edge writes a null item, which keeps list
        // positions.
        list?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
