package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * Null items are written as null, so row positions match those that were read.
 */
internal object ProductSizeChartTableDatumMarshallerClosure1x1 : p.b<ProductSizeChart.Row?> {
    override fun write(list: List<ProductSizeChart.Row?>?, listItemWriter: p.a) {
        if (list != null) {
            for (item in list) {
                listItemWriter.b(item?.marshaller())
            }
        }
    }
}
