package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each Price directly from the given reader.
 */
internal object OrderProductDetailsCompanionInvokePricesClosure : o.d<OrderProductDetails.Price> {
  override fun read(reader: o): OrderProductDetails.Price = OrderProductDetails.Price(reader)
}
