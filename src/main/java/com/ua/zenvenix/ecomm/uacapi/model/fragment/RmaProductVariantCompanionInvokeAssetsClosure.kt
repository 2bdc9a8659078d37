package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Adapts RmaProductVariant.Asset.invoke so assets can be read through the reader's callback form.
 */
internal object RmaProductVariantCompanionInvokeAssetsClosure : o.d_2<RmaProductVariant.Asset> {
    override fun read(reader: o): RmaProductVariant.Asset {
        return RmaProductVariant.Asset.invoke(reader)
    }
}
