package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * Writes every image in order; a null list writes nothing, and a null element still takes its slot
 * with a null marshaller.
 */
internal object RmaProductVariantAssetMarshallerClosure1x1 : p.b_2<RmaProductVariant.Image> {
    override fun write(list: List<RmaProductVariant.Image?>?, listItemWriter: p.a) {
        list?.forEach { value ->
            listItemWriter.b(value?.marshaller())
        }
    }
}
