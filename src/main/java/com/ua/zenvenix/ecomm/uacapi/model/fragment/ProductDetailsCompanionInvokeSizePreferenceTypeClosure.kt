package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds the ProductDetails.SizePreferenceType from the reader positioned on that object.
 */
internal object ProductDetailsCompanionInvokeSizePreferenceTypeClosure : o.d<ProductDetails.SizePreferenceType> {
    override fun read(reader: o): ProductDetails.SizePreferenceType = ProductDetails.SizePreferenceType(reader)
}
