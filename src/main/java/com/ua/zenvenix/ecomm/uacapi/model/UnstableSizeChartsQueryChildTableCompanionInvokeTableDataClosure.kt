package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UnstableSizeChartsQueryChildTableCompanionInvokeTableDataClosure : o.c_2<UnstableSizeChartsQuery.TableDatum1> {
    override fun read(reader: o.b_2): UnstableSizeChartsQuery.TableDatum1? {
        // Each list element is a nested object handed to TableDatum1.invoke for construction.
        return reader.a(o.d_2<UnstableSizeChartsQuery.TableDatum1> { UnstableSizeChartsQuery.TableDatum1.invoke(it) })
    }
}
