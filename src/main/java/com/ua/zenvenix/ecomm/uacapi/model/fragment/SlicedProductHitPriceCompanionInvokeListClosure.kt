package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds one List from the reader it is handed.
 */
internal object SlicedProductHitPriceCompanionInvokeListClosure : o.d_2<SlicedProductHit.List> {
    override fun read(reader: o): SlicedProductHit.List {
        return SlicedProductHit.List(reader)
    }
}
