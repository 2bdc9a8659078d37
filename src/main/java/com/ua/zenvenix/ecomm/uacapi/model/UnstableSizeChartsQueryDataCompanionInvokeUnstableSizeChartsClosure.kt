package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UnstableSizeChartsQueryDataCompanionInvokeUnstableSizeChartsClosure : o.c_2<UnstableSizeChartsQuery.UnstableSizeChart> {
    override fun read(reader: o.b_2): UnstableSizeChartsQuery.UnstableSizeChart? {
        // Each list element is read as a nested object and built by UnstableSizeChart.invoke; the
        // reader decides what a null element becomes.
        return reader.a(o.d_2<UnstableSizeChartsQuery.UnstableSizeChart> { UnstableSizeChartsQuery.UnstableSizeChart.invoke(it) })
    }
}
