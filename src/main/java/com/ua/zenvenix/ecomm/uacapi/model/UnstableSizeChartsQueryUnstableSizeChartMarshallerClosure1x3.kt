package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.p

internal object UnstableSizeChartsQueryUnstableSizeChartMarshallerClosure1x3 : p.b_2<UnstableSizeChartsQuery.TableDatum> {
    override fun write(list: List<UnstableSizeChartsQuery.TableDatum?>?, listItemWriter: p.a) {
        // A null entry is written as a null item, so the list keeps its length and order.
        list?.forEach { value ->
            listItemWriter.b(value?.marshaller())
        }
    }
}
