package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object OrdersEdgeCompanionInvokeNodeClosure : o.d<Orders.Node> {
    /**
     * Reuses Orders.Node's companion invoke, so parsing lives in one place.
     */
    override fun read(reader: o): Orders.Node = Orders.Node.invoke(reader)
}
