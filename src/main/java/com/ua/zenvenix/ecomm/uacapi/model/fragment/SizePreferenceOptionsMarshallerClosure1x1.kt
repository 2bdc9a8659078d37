package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * Items are written in list order; null items still reach b.
 */
internal object SizePreferenceOptionsMarshallerClosure1x1 : p.b_2<SizePreferenceOptions.ProductType> {
    override fun write(list: List<SizePreferenceOptions.ProductType?>?, listItemWriter: p.a) {
        list?.forEach { item -> listItemWriter.b(item?.marshaller()) }
    }
}
