package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each Option directly from the reader it is handed.
 */
internal object OptionReader : o.d_2<SizePreferenceOptions.Option> {
    override fun read(reader: o): SizePreferenceOptions.Option {
        return SizePreferenceOptions.Option(reader)
    }
}
