package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.p

internal object UnstableSizeChartsQueryUnstableSizeChartMarshallerClosure1x4 : p.b_2<UnstableSizeChartsQuery.ChildTable> {
    override fun write(list: List<UnstableSizeChartsQuery.ChildTable?>?, listItemWriter: p.a) {
        // A null child table becomes a null item, so positions in the list stay aligned.
        list?.forEach { value ->
            listItemWriter.b(value?.marshaller())
        }
    }
}
