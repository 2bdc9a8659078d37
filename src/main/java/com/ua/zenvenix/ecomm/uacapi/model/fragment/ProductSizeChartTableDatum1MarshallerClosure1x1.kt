package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing. Null rows keep their position.
 */
internal object ProductSizeChartTableDatum1MarshallerClosure1x1 : p.b<ProductSizeChart.Row1?> {
    override fun write(list: List<ProductSizeChart.Row1?>?, listItemWriter: p.a) {
        if (list != null) {
            for (item in list) {
                listItemWriter.b(item?.marshaller())
            }
        }
    }
}
