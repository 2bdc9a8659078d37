package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object ItemizedReturnReturnItemCompanionInvokeFragmentsClosure :
    o.a<ItemizedReturn.ReturnItem.Fragments> {
  /**
   * rmaRefundItem is null when conditionalType is null or absent from
   * RmaRefundItem.POSSIBLE_TYPES.
   */
  override fun read(conditionalType: String?, reader: o): ItemizedReturn.ReturnItem.Fragments {
    val rmaRefundItem =
        if (RmaRefundItem.POSSIBLE_TYPES.contains(conditionalType)) RmaRefundItem(reader) else
            null
    return ItemizedReturn.ReturnItem.Fragments(rmaRefundItem)
  }
}
