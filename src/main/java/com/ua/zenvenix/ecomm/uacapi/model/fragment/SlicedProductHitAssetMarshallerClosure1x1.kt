package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing; item order is kept as given.
 */
internal object SlicedProductHitAssetMarshallerClosure1x1 : p.b_2<SlicedProductHit.Image> {
    override fun write(list: List<SlicedProductHit.Image?>?, listItemWriter: p.a) {
        list?.forEach { item -> listItemWriter.b(item?.marshaller()) }
    }
}
