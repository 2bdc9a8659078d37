package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reader callback that builds a RefundEstimated from the nested object reader.
 */
internal object ItemizedReturnCompanionInvokeRefundEstimatedClosure :
    o.d<ItemizedReturn.RefundEstimated> {
  override fun read(reader: o): ItemizedReturn.RefundEstimated =
      ItemizedReturn.RefundEstimated(reader)
}
