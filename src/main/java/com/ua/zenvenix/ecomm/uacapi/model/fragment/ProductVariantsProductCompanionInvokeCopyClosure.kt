package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads a nested object field by delegating to the Copy constructor.
 */
internal object ProductVariantsProductCompanionInvokeCopyClosure : o.d<ProductVariants.Copy> {
    override fun read(reader: o): ProductVariants.Copy =
            ProductVariants.Copy(reader)
}
