package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UnstableSizeChartsQueryUnstableSizeChartCompanionInvokeMeasurementsClosure : o.c_2<String> {
    override fun read(reader: o.b_2): String? {
        // Each measurement element is read as a plain string.
        return reader.readString()
    }
}
