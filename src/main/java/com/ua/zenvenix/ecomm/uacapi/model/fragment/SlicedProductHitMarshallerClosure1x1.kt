package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing; null items are passed to b as null.
 */
internal object SlicedProductHitMarshallerClosure1x1 : p.b_2<SlicedProductHit.ProductPromotion> {
    override fun write(list: List<SlicedProductHit.ProductPromotion?>?, listItemWriter: p.a) {
        list?.forEach { item -> listItemWriter.b(item?.marshaller()) }
    }
}
