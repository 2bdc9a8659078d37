package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

internal object ProductVariantsMarshallerClosure1x1 : p.b<ProductVariants.Variant> {
    /**
     * A null list writes nothing, and a null element is passed on as a null marshaller.
     */
    override fun write(list: List<ProductVariants.Variant?>?, listItemWriter: p.a) {
        list?.forEach { value ->
            listItemWriter.b(value?.marshaller())
        }
    }
}
