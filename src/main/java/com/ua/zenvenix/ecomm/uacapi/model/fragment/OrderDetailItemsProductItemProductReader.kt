package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Adapter that lets a nested object read build a Product through its companion invoke.
 */
object OrderDetailItemsProductItemProductReader : o.d_2<OrderDetailItems.Product> {
    override fun read(reader: o): OrderDetailItems.Product = OrderDetailItems.Product.invoke(reader)
}
