package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.p

internal object UnstableSizeChartsQueryChildTableMarshallerClosure1x1 : p.b_2<UnstableSizeChartsQuery.TableDatum1> {
    override fun write(
        value: List<UnstableSizeChartsQuery.TableDatum1?>?,
        listItemWriter: p.a
    ) {
        // A null list writes nothing; a null element still writes an entry, with a null
        // marshaller.
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
