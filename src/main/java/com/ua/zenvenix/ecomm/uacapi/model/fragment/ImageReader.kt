package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each Image directly from the reader it is handed.
 */
internal object ImageReader : o.d_2<SlicedProductHit.Image> {
    override fun read(reader: o): SlicedProductHit.Image {
        return SlicedProductHit.Image(reader)
    }
}
