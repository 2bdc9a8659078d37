package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

// Reads each item of the colors list as a Color object.
internal object ProductColorsCompanionInvokeColorsClosure : o.c_2<ProductColors.Color> {
    /**
     * Each list item is read as a nested object and handed to ProductColors.Color.invoke to build
     * the Color.
     */
    override fun read(listItemReader: o.b_2): ProductColors.Color? =
        listItemReader.a(o.d_2<ProductColors.Color> { reader -> ProductColors.Color.invoke(reader) })
}
