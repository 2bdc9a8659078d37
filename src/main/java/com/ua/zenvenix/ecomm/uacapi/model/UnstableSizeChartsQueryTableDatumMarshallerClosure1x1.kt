package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.p

internal object UnstableSizeChartsQueryTableDatumMarshallerClosure1x1 : p.b_2<UnstableSizeChartsQuery.Row> {
    override fun write(
        value: List<UnstableSizeChartsQuery.Row?>?,
        listItemWriter: p.a
    ) {
        // Null elements still occupy a slot, passed as a null marshaller.
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
