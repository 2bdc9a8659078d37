package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object ItemizedReturnReturnOrderCompanionInvokeFragmentsClosure :
    o.a<ItemizedReturn.ReturnOrder.Fragments> {
  override fun read(conditionalType: String?, reader: o): ItemizedReturn.ReturnOrder.Fragments {
    // Unlike the other fragment readers, conditionalType is ignored and RmaOrderItem is always
    // built.
    val rmaOrderItem = RmaOrderItem(reader)
    return ItemizedReturn.ReturnOrder.Fragments(rmaOrderItem)
  }
}
