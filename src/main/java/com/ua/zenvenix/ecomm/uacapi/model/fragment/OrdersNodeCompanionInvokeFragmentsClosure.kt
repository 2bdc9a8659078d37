package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object OrdersNodeCompanionInvokeFragmentsClosure : o.a<Orders.Node.Fragments> {
    // The conditional type name is not needed; the fragment is always an OrderHistoryItem.
    override fun read(conditionalType: String?, reader: o): Orders.Node.Fragments {
        // The result holds only orderHistoryItem, read from the same reader as the enclosing node.
        return Orders.Node.Fragments(
            orderHistoryItem = OrderHistoryItem.invoke(reader)
        )
    }
}
