package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Adapts RmaProductVariant.Image.invoke to the reader callback type so it can be passed where a
 * nested object reader is expected.
 */
internal object RmaProductVariantAssetCompanionInvokeImagesItemClosure : o.d_2<RmaProductVariant.Image> {
    override fun read(reader: o): RmaProductVariant.Image {
        return RmaProductVariant.Image.invoke(reader)
    }
}
