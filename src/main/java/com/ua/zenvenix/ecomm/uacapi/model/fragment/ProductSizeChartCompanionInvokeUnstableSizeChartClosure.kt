package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Delegates to UnstableSizeChart.invoke, the single place that object is built from a reader.
 */
internal object ProductSizeChartCompanionInvokeUnstableSizeChartClosure : o.d<ProductSizeChart.UnstableSizeChart> {
    override fun read(reader: o): ProductSizeChart.UnstableSizeChart {
        return ProductSizeChart.UnstableSizeChart.invoke(reader)
    }
}
