package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.p

internal object UnstableSizeChartsQueryTableDatum1MarshallerClosure1x1 : p.b_2<UnstableSizeChartsQuery.Row1> {
    override fun write(
        value: List<UnstableSizeChartsQuery.Row1?>?,
        listItemWriter: p.a
    ) {
        // Null list skips writing; null rows still emit a null marshaller entry.
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
