package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing. Null child tables are written as null in place.
 */
internal object ProductSizeChartUnstableSizeChartMarshallerClosure1x4 : p.b<ProductSizeChart.ChildTable?> {
    override fun write(list: List<ProductSizeChart.ChildTable?>?, listItemWriter: p.a) {
        if (list != null) {
            for (item in list) {
                listItemWriter.b(item?.marshaller())
            }
        }
    }
}
