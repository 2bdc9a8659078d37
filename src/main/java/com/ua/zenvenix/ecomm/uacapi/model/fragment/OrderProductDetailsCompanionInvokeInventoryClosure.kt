package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds an Inventory directly from the given reader.
 */
internal object OrderProductDetailsCompanionInvokeInventoryClosure : o.d<OrderProductDetails.Inventory> {
  override fun read(reader: o): OrderProductDetails.Inventory = OrderProductDetails.Inventory(reader)
}
