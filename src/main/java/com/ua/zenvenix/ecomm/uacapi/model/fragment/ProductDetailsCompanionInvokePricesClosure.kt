package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds one ProductDetails.Price from the reader positioned on a price object.
 */
internal object ProductDetailsCompanionInvokePricesClosure : o.d<ProductDetails.Price> {
    override fun read(reader: o): ProductDetails.Price = ProductDetails.Price(reader)
}
