package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductExemptions

/**
 * Reads each exemptions item as a string and maps it through safeValueOf rather than valueOf.
 */
internal object ProductDetailsCompanionInvokeExemptionsClosure : o.c<ProductExemptions> {
    override fun read(reader: o.b): ProductExemptions = ProductExemptions.safeValueOf(reader.readString())
}
