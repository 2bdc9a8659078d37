package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one list element as an object by handing a nested reader to the Variant constructor.
 */
internal object ProductVariantsCompanionInvokeVariantsClosure : o.c<ProductVariants.Variant> {
    override fun read(listReader: o.b): ProductVariants.Variant = listReader.a { reader ->
        ProductVariants.Variant(reader)
    }
}
