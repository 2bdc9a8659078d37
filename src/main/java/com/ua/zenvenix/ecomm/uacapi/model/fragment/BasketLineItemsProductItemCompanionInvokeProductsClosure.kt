package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object BasketLineItemsProductItemCompanionInvokeProductsClosure : o.c_2<BasketLineItems.Product> {
    /**
     * Each element gets its own reader from the list reader, and is built as a Product from that
     * reader.
     */
    override fun read(reader: o.b_2) =
        reader.a<BasketLineItems.Product> { productReader -> BasketLineItems.Product(reader = productReader) }
}
