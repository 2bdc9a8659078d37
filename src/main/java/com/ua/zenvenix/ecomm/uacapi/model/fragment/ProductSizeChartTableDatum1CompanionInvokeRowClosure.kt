package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * A null item result is returned as null.
 */
internal object ProductSizeChartTableDatum1CompanionInvokeRowClosure : o.c<ProductSizeChart.Row1> {
    override fun read(listItemReader: o.b): ProductSizeChart.Row1? {
        return listItemReader.a(TableDatum1RowReader)
    }
}
