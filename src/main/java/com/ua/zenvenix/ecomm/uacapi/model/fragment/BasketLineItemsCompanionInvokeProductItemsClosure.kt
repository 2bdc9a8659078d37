package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object BasketLineItemsCompanionInvokeProductItemsClosure : o.d_2<BasketLineItems.ProductItem> {
    override fun read(reader: o) = BasketLineItems.ProductItem(reader = reader)
}
