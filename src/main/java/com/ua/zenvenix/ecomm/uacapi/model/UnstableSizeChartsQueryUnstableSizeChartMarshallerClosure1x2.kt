package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.p

internal object UnstableSizeChartsQueryUnstableSizeChartMarshallerClosure1x2 : p.b_2<String> {
    override fun write(list: List<String>?, listItemWriter: p.a) {
        // A null list writes nothing at all; null entries are passed on as they are.
        list?.forEach { value ->
            listItemWriter.a(value)
        }
    }
}
