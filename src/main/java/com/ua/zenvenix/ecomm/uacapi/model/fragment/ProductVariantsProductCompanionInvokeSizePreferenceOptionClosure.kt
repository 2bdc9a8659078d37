package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads a nested object by delegating to the SizePreferenceOption constructor.
 */
internal object ProductVariantsProductCompanionInvokeSizePreferenceOptionClosure : o.d<ProductVariants.SizePreferenceOption> {
    override fun read(reader: o): ProductVariants.SizePreferenceOption = ProductVariants.SizePreferenceOption(reader)
}
