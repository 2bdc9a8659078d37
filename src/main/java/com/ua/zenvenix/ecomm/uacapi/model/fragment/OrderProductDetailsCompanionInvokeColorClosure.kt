package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds a Color directly from the given reader.
 */
internal object OrderProductDetailsCompanionInvokeColorClosure : o.d<OrderProductDetails.Color> {
  override fun read(reader: o): OrderProductDetails.Color = OrderProductDetails.Color(reader)
}
