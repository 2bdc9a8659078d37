package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each SizeType directly from the reader it is handed.
 */
internal object SizeTypeReader : o.d_2<SizePreferenceOptions.SizeType> {
    override fun read(reader: o): SizePreferenceOptions.SizeType {
        return SizePreferenceOptions.SizeType(reader)
    }
}
