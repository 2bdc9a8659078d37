package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds Fragments from the OrderPoducts fragment; the name argument is ignored.
 */
object OrderHistoryItemOrderItemCompanionInvokeFragmentsClosure : o.a<OrderHistoryItem.OrderItem.Fragments> {
  override fun read(name: String?, reader: o): OrderHistoryItem.OrderItem.Fragments {
    return OrderHistoryItem.OrderItem.Fragments(OrderPoducts.invoke(reader))
  }
}
