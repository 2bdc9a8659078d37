package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing; null items are passed to b as null.
 */
internal object SizePreferenceOptionsSizeTypeMarshallerClosure1x1 : p.b_2<SizePreferenceOptions.Option> {
    override fun write(list: List<SizePreferenceOptions.Option?>?, listItemWriter: p.a) {
        list?.forEach { item -> listItemWriter.b(item?.marshaller()) }
    }
}
