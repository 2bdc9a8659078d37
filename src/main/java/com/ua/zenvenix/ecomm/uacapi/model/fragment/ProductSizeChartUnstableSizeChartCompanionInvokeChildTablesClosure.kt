package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Nullable result: a null child table entry is returned as null, not dropped.
 */
internal object ProductSizeChartUnstableSizeChartCompanionInvokeChildTablesClosure : o.c<ProductSizeChart.ChildTable> {
    override fun read(listItemReader: o.b): ProductSizeChart.ChildTable? {
        return listItemReader.a(UnstableSizeChartChildTableReader)
    }
}
