package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one list element by passing SizeTypeReader to reader.a.
 */
internal object SizePreferenceOptionsProductTypeCompanionInvokeSizeTypesClosure : o.c_2<SizePreferenceOptions.SizeType> {
    override fun read(reader: o.b_2): SizePreferenceOptions.SizeType {
        return reader.a(SizeTypeReader)
    }
}
