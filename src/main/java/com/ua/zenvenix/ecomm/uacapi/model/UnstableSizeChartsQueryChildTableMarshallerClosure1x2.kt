package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.p

internal object UnstableSizeChartsQueryChildTableMarshallerClosure1x2 : p.b_2<String> {
    override fun write(value: List<String?>?, listItemWriter: p.a) {
        // Null list writes nothing; null strings are written as entries, keeping list length.
        value?.forEach { listItemWriter.a(it) }
    }
}
