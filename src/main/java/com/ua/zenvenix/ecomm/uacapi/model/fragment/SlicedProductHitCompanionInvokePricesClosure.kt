package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds one Price from the reader it is handed.
 */
internal object SlicedProductHitCompanionInvokePricesClosure : o.d_2<SlicedProductHit.Price> {
    override fun read(reader: o): SlicedProductHit.Price {
        return SlicedProductHit.Price(reader)
    }
}
