package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.p

internal object UnstableSizeChartsQueryUnstableSizeChartMarshallerClosure1x1 : p.b_2<String> {
    override fun write(value: List<String?>?, listItemWriter: p.a) {
        // A null list is skipped entirely; null elements are still written in place.
        value?.forEach { listItemWriter.a(it) }
    }
}
