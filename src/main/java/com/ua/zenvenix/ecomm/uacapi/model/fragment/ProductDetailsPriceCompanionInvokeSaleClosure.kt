package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds the ProductDetails.Sale price from the reader positioned on that object.
 */
internal object ProductDetailsPriceCompanionInvokeSaleClosure : o.d<ProductDetails.Sale> {
    override fun read(reader: o): ProductDetails.Sale = ProductDetails.Sale(reader)
}
