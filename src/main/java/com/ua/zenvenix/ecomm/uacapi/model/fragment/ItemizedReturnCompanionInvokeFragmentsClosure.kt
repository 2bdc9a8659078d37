package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object ItemizedReturnCompanionInvokeFragmentsClosure : o.a<ItemizedReturn.Fragments> {
  /**
   * Each fragment is built only when conditionalType is in its POSSIBLE_TYPES; otherwise it stays
   * null. A null conditionalType matches none, so all three are null.
   */
  override fun read(conditionalType: String?, reader: o): ItemizedReturn.Fragments {
    // The same reader is handed to each matching fragment, so more than one can be filled.
    val rmaData = if (RmaData.POSSIBLE_TYPES.contains(conditionalType)) RmaData(reader) else null
    val rmaRefundProcessed =
        if (RmaRefundProcessed.POSSIBLE_TYPES.contains(conditionalType))
            RmaRefundProcessed(reader)
        else null
    val rmaShipment =
        if (RmaShipment.POSSIBLE_TYPES.contains(conditionalType)) RmaShipment(reader) else null
    return ItemizedReturn.Fragments(rmaData, rmaRefundProcessed, rmaShipment)
  }
}
