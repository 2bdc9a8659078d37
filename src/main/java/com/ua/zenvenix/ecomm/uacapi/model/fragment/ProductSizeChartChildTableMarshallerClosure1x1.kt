package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing. Null items are still written, as null, so the list keeps its length
 * and item positions.
 */
internal object ProductSizeChartChildTableMarshallerClosure1x1 : p.b<ProductSizeChart.TableDatum1?> {
    override fun write(list: List<ProductSizeChart.TableDatum1?>?, listItemWriter: p.a) {
        if (list != null) {
            for (item in list) {
                listItemWriter.b(item?.marshaller())
            }
        }
    }
}
