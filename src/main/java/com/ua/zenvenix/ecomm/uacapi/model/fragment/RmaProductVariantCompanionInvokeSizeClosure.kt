package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Adapts RmaProductVariant.Size.invoke so size can be read through the reader's callback form.
 */
internal object RmaProductVariantCompanionInvokeSizeClosure : o.d_2<RmaProductVariant.Size> {
    override fun read(reader: o): RmaProductVariant.Size {
        return RmaProductVariant.Size.invoke(reader)
    }
}
