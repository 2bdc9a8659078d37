package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each Color directly from the reader it is handed.
 */
internal object ColorReader : o.d_2<SlicedProductHit.Color> {
    override fun read(reader: o): SlicedProductHit.Color {
        return SlicedProductHit.Color(reader)
    }
}
