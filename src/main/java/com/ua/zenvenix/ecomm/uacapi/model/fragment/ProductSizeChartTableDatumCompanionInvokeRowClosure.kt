package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Passes through a null item result rather than skipping it.
 */
internal object ProductSizeChartTableDatumCompanionInvokeRowClosure : o.c<ProductSizeChart.Row> {
    override fun read(listItemReader: o.b): ProductSizeChart.Row? {
        return listItemReader.a(TableDatumRowReader)
    }
}
