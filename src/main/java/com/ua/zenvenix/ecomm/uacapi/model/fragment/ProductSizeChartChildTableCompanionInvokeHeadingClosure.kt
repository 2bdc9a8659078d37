package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads each heading entry as a plain string. Unlike the object readers in this package, it
 * declares a non-null result.
 */
internal object ProductSizeChartChildTableCompanionInvokeHeadingClosure : o.c<String> {
    override fun read(listItemReader: o.b): String {
        return listItemReader.readString()
    }
}
