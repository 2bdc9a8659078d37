package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

// Writes each color as an object item; null colors are written as null.
internal object ProductColorsMarshallerClosure1x1 : p.b_2<ProductColors.Color?> {
    override fun write(value: List<ProductColors.Color?>?, listItemWriter: p.a) {
        // A null list writes no items at all, while a null entry still writes null.
        value?.forEach { item ->
            listItemWriter.b(item?.marshaller())
        }
    }
}
