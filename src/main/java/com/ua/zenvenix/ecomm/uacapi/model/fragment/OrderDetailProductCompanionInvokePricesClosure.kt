package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one Price entry by delegating to the Price constructor that takes the reader.
 */
internal object OrderDetailProductCompanionInvokePricesClosure : o.d_2<OrderDetailProduct.Price> {
    override fun read(reader: o): OrderDetailProduct.Price = OrderDetailProduct.Price(reader)
}
