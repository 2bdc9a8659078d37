package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Adapts RmaProductVariant.Color.invoke so color can be read through the reader's callback form.
 */
internal object RmaProductVariantCompanionInvokeColorClosure : o.d_2<RmaProductVariant.Color> {
    override fun read(reader: o): RmaProductVariant.Color {
        return RmaProductVariant.Color.invoke(reader)
    }
}
