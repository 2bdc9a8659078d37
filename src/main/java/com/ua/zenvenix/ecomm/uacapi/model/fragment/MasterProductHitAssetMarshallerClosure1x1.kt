package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

internal object MasterProductHitAssetMarshallerClosure1x1 : p.b_2<MasterProductHit.Image> {
    /**
     * Writes each image's marshaller in list order; a null list writes nothing at all.
     */
    override fun write(value: List<MasterProductHit.Image?>?, listItemWriter: p.a) {
        // A null element is passed through as null rather than skipped, keeping positions aligned.
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
