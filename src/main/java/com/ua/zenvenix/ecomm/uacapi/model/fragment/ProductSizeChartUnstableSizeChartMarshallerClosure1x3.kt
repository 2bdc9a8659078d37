package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * Null data items are written as null, so indexes are preserved.
 */
internal object ProductSizeChartUnstableSizeChartMarshallerClosure1x3 : p.b<ProductSizeChart.TableDatum?> {
    override fun write(list: List<ProductSizeChart.TableDatum?>?, listItemWriter: p.a) {
        if (list != null) {
            for (item in list) {
                listItemWriter.b(item?.marshaller())
            }
        }
    }
}
