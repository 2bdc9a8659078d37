package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one variation value by delegating to the VariationValue constructor.
 */
internal object ProductVariantsVariantCompanionInvokeVariationValuesClosure : o.d<ProductVariants.VariationValue> {
    override fun read(reader: o): ProductVariants.VariationValue = ProductVariants.VariationValue(reader)
}
