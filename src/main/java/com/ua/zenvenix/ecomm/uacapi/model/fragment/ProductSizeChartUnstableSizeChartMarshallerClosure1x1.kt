package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing. Strings are written in order.
 */
internal object ProductSizeChartUnstableSizeChartMarshallerClosure1x1 : p.b<String> {
    override fun write(list: List<String>?, listItemWriter: p.a) {
        if (list != null) {
            for (item in list) {
                listItemWriter.a(item)
            }
        }
    }
}
