package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one list element by passing ImageReader to reader.a.
 */
internal object SlicedProductHitAssetCompanionInvokeImagesClosure : o.c_2<SlicedProductHit.Image> {
    override fun read(reader: o.b_2): SlicedProductHit.Image {
        return reader.a(ImageReader)
    }
}
