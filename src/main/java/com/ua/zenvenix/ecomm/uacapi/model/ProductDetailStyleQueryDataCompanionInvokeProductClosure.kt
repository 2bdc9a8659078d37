package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads one Product through its companion invoke.
 */
internal object ProductDetailStyleQueryDataCompanionInvokeProductClosure : o.d_2<ProductDetailStyleQuery.Product> {
    override fun read(reader: o): ProductDetailStyleQuery.Product =
            ProductDetailStyleQuery.Product.invoke(reader)
}
