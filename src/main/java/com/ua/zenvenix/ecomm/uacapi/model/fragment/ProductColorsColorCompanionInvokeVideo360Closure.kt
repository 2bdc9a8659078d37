package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds one Video360 from the reader positioned on its object.
 */
internal object ProductColorsColorCompanionInvokeVideo360Closure : o.d_2<ProductColors.Video360> {
    override fun read(reader: o): ProductColors.Video360 = ProductColors.Video360.invoke(reader)
}
