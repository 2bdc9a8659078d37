package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * Same as 1x1 but kept as a separate object; a null list writes nothing.
 */
internal object ProductSizeChartUnstableSizeChartMarshallerClosure1x2 : p.b<String> {
    override fun write(list: List<String>?, listItemWriter: p.a) {
        if (list != null) {
            for (item in list) {
                listItemWriter.a(item)
            }
        }
    }
}
