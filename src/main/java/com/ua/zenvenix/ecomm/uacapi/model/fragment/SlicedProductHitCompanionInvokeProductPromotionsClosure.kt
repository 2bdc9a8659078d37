package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one list element by passing ProductPromotionReader to reader.a.
 */
internal object SlicedProductHitCompanionInvokeProductPromotionsClosure : o.c_2<SlicedProductHit.ProductPromotion> {
    override fun read(reader: o.b_2): SlicedProductHit.ProductPromotion {
        return reader.a(ProductPromotionReader)
    }
}
