package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds each Asset directly from the given reader.
 */
internal object OrderProductDetailsCompanionInvokeAssetsClosure : o.d<OrderProductDetails.Asset> {
  override fun read(reader: o): OrderProductDetails.Asset = OrderProductDetails.Asset(reader)
}
