package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each ProductPromotion directly from the reader it is handed.
 */
internal object ProductPromotionReader : o.d_2<SlicedProductHit.ProductPromotion> {
    override fun read(reader: o): SlicedProductHit.ProductPromotion {
        return SlicedProductHit.ProductPromotion(reader)
    }
}
