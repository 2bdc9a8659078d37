package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one list element by passing OptionReader to reader.a.
 */
internal object SizePreferenceOptionsSizeTypeCompanionInvokeOptionsClosure : o.c_2<SizePreferenceOptions.Option> {
    override fun read(reader: o.b_2): SizePreferenceOptions.Option {
        return reader.a(OptionReader)
    }
}
