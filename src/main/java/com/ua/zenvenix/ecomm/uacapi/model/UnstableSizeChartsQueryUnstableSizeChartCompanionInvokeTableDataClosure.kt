package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UnstableSizeChartsQueryUnstableSizeChartCompanionInvokeTableDataClosure : o.c_2<UnstableSizeChartsQuery.TableDatum> {
    override fun read(reader: o.b_2): UnstableSizeChartsQuery.TableDatum? {
        // List elements are nested objects passed to TableDatum.invoke.
        return reader.a(o.d_2<UnstableSizeChartsQuery.TableDatum> { UnstableSizeChartsQuery.TableDatum.invoke(it) })
    }
}
