package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one list element by passing ProductTypeReader to reader.a.
 */
internal object SizePreferenceOptionsCompanionInvokeProductTypesClosure : o.c_2<SizePreferenceOptions.ProductType> {
    override fun read(reader: o.b_2): SizePreferenceOptions.ProductType {
        return reader.a(ProductTypeReader)
    }
}
