package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Adapts RmaProductVariant.Price.invoke so prices can be read through the reader's callback form.
 */
internal object RmaProductVariantCompanionInvokePricesClosure : o.d_2<RmaProductVariant.Price> {
    override fun read(reader: o): RmaProductVariant.Price {
        return RmaProductVariant.Price.invoke(reader)
    }
}
