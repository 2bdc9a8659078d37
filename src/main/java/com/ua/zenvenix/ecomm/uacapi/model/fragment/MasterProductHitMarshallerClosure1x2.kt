package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

internal object MasterProductHitMarshallerClosure1x2 : p.b_2<MasterProductHit.Color> {
    /**
     * Writes each color's marshaller in order; null elements are written as null, not dropped.
     */
    override fun write(value: List<MasterProductHit.Color?>?, listItemWriter: p.a) {
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
