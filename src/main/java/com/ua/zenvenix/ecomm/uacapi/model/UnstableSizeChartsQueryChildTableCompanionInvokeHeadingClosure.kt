package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UnstableSizeChartsQueryChildTableCompanionInvokeHeadingClosure : o.c_2<String> {
    override fun read(reader: o.b_2): String? {
        // List elements are plain strings; null handling is left to the reader.
        return reader.readString()
    }
}
