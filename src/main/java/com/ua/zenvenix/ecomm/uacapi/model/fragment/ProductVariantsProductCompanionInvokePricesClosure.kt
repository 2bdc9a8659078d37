package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one price object by delegating to the Price constructor.
 */
internal object ProductVariantsProductCompanionInvokePricesClosure : o.d<ProductVariants.Price> {
    override fun read(reader: o): ProductVariants.Price = ProductVariants.Price(reader)
}
