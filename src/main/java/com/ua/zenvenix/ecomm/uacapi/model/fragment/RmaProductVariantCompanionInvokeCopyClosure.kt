package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Adapts RmaProductVariant.Copy.invoke so copy can be read through the reader's callback form.
 */
internal object RmaProductVariantCompanionInvokeCopyClosure : o.d_2<RmaProductVariant.Copy> {
    override fun read(reader: o): RmaProductVariant.Copy {
        return RmaProductVariant.Copy.invoke(reader)
    }
}
