package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UnstableSizeChartsQueryTableDatum1CompanionInvokeRowClosure : o.c_2<UnstableSizeChartsQuery.Row1> {
    override fun read(reader: o.b_2): UnstableSizeChartsQuery.Row1? {
        // Each row element is read as a nested object via Row1.invoke.
        return reader.a(o.d_2<UnstableSizeChartsQuery.Row1> { UnstableSizeChartsQuery.Row1.invoke(it) })
    }
}
