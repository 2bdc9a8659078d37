package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UnstableSizeChartsQueryUnstableSizeChartCompanionInvokeChildTablesClosure : o.c_2<UnstableSizeChartsQuery.ChildTable> {
    override fun read(reader: o.b_2): UnstableSizeChartsQuery.ChildTable? {
        // Each element is read as a nested object and built through ChildTable.invoke.
        return reader.a(o.d_2<UnstableSizeChartsQuery.ChildTable> { UnstableSizeChartsQuery.ChildTable.invoke(it) })
    }
}
