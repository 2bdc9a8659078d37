package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing. Otherwise each string is written in list order.
 */
internal object ProductSizeChartChildTableMarshallerClosure1x2 : p.b<String> {
    override fun write(list: List<String>?, listItemWriter: p.a) {
        if (list != null) {
            for (item in list) {
                listItemWriter.a(item)
            }
        }
    }
}
