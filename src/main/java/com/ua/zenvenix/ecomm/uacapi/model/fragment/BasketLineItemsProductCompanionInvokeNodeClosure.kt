package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object BasketLineItemsProductCompanionInvokeNodeClosure : o.d_2<BasketLineItems.Node> {
    override fun read(reader: o) = BasketLineItems.Node(reader = reader)
}
