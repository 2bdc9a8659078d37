package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductExemptions

internal object ProductDetailsMarshallerClosure1x1 : p.b<ProductExemptions> {
    override fun write(
        list: List<ProductExemptions?>?,
        listItemWriter: p.a
    ) {
        // A null list writes no items; null entries are written as null raw values.
        list?.forEach { exemptions ->
            listItemWriter.a(exemptions?.rawValue)
        }
    }
}
