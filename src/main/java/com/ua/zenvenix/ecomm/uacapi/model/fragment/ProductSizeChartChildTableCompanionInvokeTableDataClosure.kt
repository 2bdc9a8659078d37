package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * The result is nullable, and a null from the delegated read is returned as is rather than
 * replaced.
 */
internal object ProductSizeChartChildTableCompanionInvokeTableDataClosure : o.c<ProductSizeChart.TableDatum1> {
    override fun read(listItemReader: o.b): ProductSizeChart.TableDatum1? {
        return listItemReader.a(ChildTableTableDatumReader)
    }
}
