package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * A null datum entry is returned as null rather than skipped.
 */
internal object ProductSizeChartUnstableSizeChartCompanionInvokeTableDataClosure : o.c<ProductSizeChart.TableDatum> {
    override fun read(listItemReader: o.b): ProductSizeChart.TableDatum? {
        return listItemReader.a(UnstableSizeChartTableDatumReader)
    }
}
