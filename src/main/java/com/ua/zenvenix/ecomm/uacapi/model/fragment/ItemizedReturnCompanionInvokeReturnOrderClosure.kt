package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reader callback that builds a ReturnOrder from the nested object reader.
 */
internal object ItemizedReturnCompanionInvokeReturnOrderClosure : o.d<ItemizedReturn.ReturnOrder> {
  override fun read(reader: o): ItemizedReturn.ReturnOrder = ItemizedReturn.ReturnOrder(reader)
}
