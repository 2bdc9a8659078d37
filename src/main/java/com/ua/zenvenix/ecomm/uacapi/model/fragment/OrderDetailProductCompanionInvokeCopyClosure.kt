package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one Copy entry by delegating to the Copy constructor that takes the reader.
 */
internal object OrderDetailProductCompanionInvokeCopyClosure : o.d_2<OrderDetailProduct.Copy> {
    override fun read(reader: o): OrderDetailProduct.Copy = OrderDetailProduct.Copy(reader)
}
