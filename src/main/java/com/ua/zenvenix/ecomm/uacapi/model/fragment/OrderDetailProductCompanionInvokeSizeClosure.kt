package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one Size entry by delegating to the Size constructor that takes the reader.
 */
internal object OrderDetailProductCompanionInvokeSizeClosure : o.d_2<OrderDetailProduct.Size> {
    override fun read(reader: o): OrderDetailProduct.Size = OrderDetailProduct.Size(reader)
}
