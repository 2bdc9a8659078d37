package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing; a null element writes a null entry.
 */
object OrderHistoryItemMarshallerClosure1x1 : p.b_2<OrderHistoryItem.FulfillmentGroup> {
  override fun write(items: List<OrderHistoryItem.FulfillmentGroup?>?, listItemWriter: p.a) {
    items?.forEach { listItemWriter.b(it?.marshaller()) }
  }
}
