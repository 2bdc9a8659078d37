package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Ignores fieldName and always reads the ProductCopyContent fragment from the same reader.
 */
internal object ProductDetailsCopyCompanionInvokeFragmentsClosure : o.a<ProductDetails.Copy.Fragments> {
    override fun read(
        fieldName: String,
        reader: o
    ): ProductDetails.Copy.Fragments = ProductDetails.Copy.Fragments(ProductCopyContent(reader))
}
