package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object BasketLineItemsNodeCompanionInvokePricesClosure : o.d_2<BasketLineItems.Price> {
    override fun read(reader: o) = BasketLineItems.Price(reader = reader)
}
