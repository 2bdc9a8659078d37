package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

internal object MasterProductHitMarshallerClosure1x1 : p.b_2<MasterProductHit.ProductPromotion> {
    /**
     * Writes each promotion's marshaller in order; a null list writes no items, null elements stay
     * null.
     */
    override fun write(value: List<MasterProductHit.ProductPromotion?>?, listItemWriter: p.a) {
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
