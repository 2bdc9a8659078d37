package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds a Copy directly from the given reader.
 */
internal object OrderProductDetailsCompanionInvokeCopyClosure : o.d<OrderProductDetails.Copy> {
  override fun read(reader: o): OrderProductDetails.Copy = OrderProductDetails.Copy(reader)
}
