package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds the ProductDetails.PrimaryCategory from the reader positioned on that object.
 */
internal object ProductDetailsCompanionInvokePrimaryCategoryClosure : o.d<ProductDetails.PrimaryCategory> {
    override fun read(reader: o): ProductDetails.PrimaryCategory = ProductDetails.PrimaryCategory(reader)
}
