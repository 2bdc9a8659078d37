package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.p

internal object UnstableSizeChartsQueryDataMarshallerClosure1x1 : p.b_2<UnstableSizeChartsQuery.UnstableSizeChart> {
    override fun write(
        value: List<UnstableSizeChartsQuery.UnstableSizeChart?>?,
        listItemWriter: p.a
    ) {
        // Null list writes no items; null elements pass a null marshaller so list positions are
        // kept.
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
