package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds one Product from the reader it is handed.
 */
internal object SlicedProductHitCompanionInvokeProductClosure : o.d_2<SlicedProductHit.Product> {
    override fun read(reader: o): SlicedProductHit.Product {
        return SlicedProductHit.Product(reader)
    }
}
