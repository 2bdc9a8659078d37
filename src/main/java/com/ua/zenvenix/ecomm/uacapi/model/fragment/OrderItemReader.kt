package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Adapts OrderItem.invoke to the object-reader interface used for list elements.
 */
object OrderItemReader : o.d_2<OrderHistoryItem.OrderItem> {
  override fun read(reader: o): OrderHistoryItem.OrderItem {
    return OrderHistoryItem.OrderItem.invoke(reader)
  }
}
