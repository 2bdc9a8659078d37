package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one list element by passing ColorReader to reader.a.
 */
internal object SlicedProductHitCompanionInvokeColorsClosure : o.c_2<SlicedProductHit.Color> {
    override fun read(reader: o.b_2): SlicedProductHit.Color {
        return reader.a(ColorReader)
    }
}
