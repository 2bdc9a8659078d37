package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds a ProductDetails.Copy from the reader positioned on one copy object.
 */
internal object ProductDetailsCompanionInvokeCopyClosure : o.d<ProductDetails.Copy> {
    override fun read(reader: o): ProductDetails.Copy = ProductDetails.Copy(reader)
}
