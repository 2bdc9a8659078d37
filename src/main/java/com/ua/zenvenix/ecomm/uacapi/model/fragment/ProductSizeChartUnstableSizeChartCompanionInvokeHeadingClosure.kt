package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads heading entries as non-null strings.
 */
internal object ProductSizeChartUnstableSizeChartCompanionInvokeHeadingClosure : o.c<String> {
    override fun read(listItemReader: o.b): String {
        return listItemReader.readString()
    }
}
