package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * Items are written in list order; null items still reach b.
 */
internal object SlicedProductHitMarshallerClosure1x2 : p.b_2<SlicedProductHit.Color> {
    override fun write(list: List<SlicedProductHit.Color?>?, listItemWriter: p.a) {
        list?.forEach { item -> listItemWriter.b(item?.marshaller()) }
    }
}
