package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Per-element reader for the images list; each element is read as a nested object by the item
 * closure.
 */
internal object RmaProductVariantAssetCompanionInvokeImagesClosure : o.c_2<RmaProductVariant.Image> {
    override fun read(reader: o.b_2): RmaProductVariant.Image? {
        return reader.a(RmaProductVariantAssetCompanionInvokeImagesItemClosure)
    }
}
