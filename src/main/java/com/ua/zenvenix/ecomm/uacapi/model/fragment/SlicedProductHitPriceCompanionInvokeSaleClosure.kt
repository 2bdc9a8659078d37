package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds one Sale from the reader it is handed.
 */
internal object SlicedProductHitPriceCompanionInvokeSaleClosure : o.d_2<SlicedProductHit.Sale> {
    override fun read(reader: o): SlicedProductHit.Sale {
        return SlicedProductHit.Sale(reader)
    }
}
