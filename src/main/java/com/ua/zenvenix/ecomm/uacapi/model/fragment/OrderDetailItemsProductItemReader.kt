package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Adapter that lets a nested object read build a ProductItem through its companion invoke.
 */
object OrderDetailItemsProductItemReader : o.d_2<OrderDetailItems.ProductItem> {
    override fun read(reader: o): OrderDetailItems.ProductItem {
        return OrderDetailItems.ProductItem.invoke(reader)
    }
}
