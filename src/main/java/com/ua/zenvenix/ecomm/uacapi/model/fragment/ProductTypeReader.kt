package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each ProductType directly from the reader it is handed.
 */
internal object ProductTypeReader : o.d_2<SizePreferenceOptions.ProductType> {
    override fun read(reader: o): SizePreferenceOptions.ProductType {
        return SizePreferenceOptions.ProductType(reader)
    }
}
