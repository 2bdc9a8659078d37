package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds a Size directly from the given reader.
 */
internal object OrderProductDetailsCompanionInvokeSizeClosure : o.d<OrderProductDetails.Size> {
  override fun read(reader: o): OrderProductDetails.Size = OrderProductDetails.Size(reader)
}
