package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UnstableSizeChartsQueryTableDatumCompanionInvokeRowClosure : o.c_2<UnstableSizeChartsQuery.Row> {
    override fun read(reader: o.b_2): UnstableSizeChartsQuery.Row? {
        // Each row element is read as a nested object via Row.invoke.
        return reader.a(o.d_2<UnstableSizeChartsQuery.Row> { UnstableSizeChartsQuery.Row.invoke(it) })
    }
}
