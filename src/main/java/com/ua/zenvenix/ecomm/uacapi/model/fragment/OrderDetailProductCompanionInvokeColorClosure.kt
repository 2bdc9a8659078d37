package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one Color entry by delegating to the Color constructor that takes the reader.
 */
internal object OrderDetailProductCompanionInvokeColorClosure : o.d_2<OrderDetailProduct.Color> {
    override fun read(reader: o): OrderDetailProduct.Color = OrderDetailProduct.Color(reader)
}
