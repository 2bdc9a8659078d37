package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads a nested object by delegating to the Product constructor.
 */
internal object ProductVariantsVariantCompanionInvokeProductClosure : o.d<ProductVariants.Product> {
    override fun read(reader: o): ProductVariants.Product = ProductVariants.Product(reader)
}
