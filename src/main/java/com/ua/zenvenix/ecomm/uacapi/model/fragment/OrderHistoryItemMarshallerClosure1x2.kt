package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing; a null element writes a null entry.
 */
object OrderHistoryItemMarshallerClosure1x2 : p.b_2<OrderHistoryItem.OrderItem> {
  override fun write(items: List<OrderHistoryItem.OrderItem?>?, listItemWriter: p.a) {
    items?.forEach { listItemWriter.b(it?.marshaller()) }
  }
}
