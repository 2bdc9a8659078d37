package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds the ProductDetails.List price from the reader positioned on that object.
 */
internal object ProductDetailsPriceCompanionInvokeListClosure : o.d<ProductDetails.List> {
    override fun read(reader: o): ProductDetails.List = ProductDetails.List(reader)
}
