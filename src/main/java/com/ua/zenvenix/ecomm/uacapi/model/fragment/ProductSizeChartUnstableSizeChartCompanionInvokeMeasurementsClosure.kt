package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads measurement entries as non-null strings.
 */
internal object ProductSizeChartUnstableSizeChartCompanionInvokeMeasurementsClosure : o.c<String> {
    override fun read(listItemReader: o.b): String {
        return listItemReader.readString()
    }
}
