package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one list element by handing the nested object to OrderItemReader.
 */
object OrderHistoryItemCompanionInvokeOrderItemsClosure : o.c_2<OrderHistoryItem.OrderItem> {
  override fun read(reader: o.b_2): OrderHistoryItem.OrderItem? {
    return reader.a(OrderItemReader)
  }
}
