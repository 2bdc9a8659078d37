package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Delegates every nested node straight to OrderLineItems.Node.invoke.
 */
internal object OrderLineItemsProductCompanionInvokeNodeClosure : o.d_2<OrderLineItems.Node> {
	override fun read(reader: o): OrderLineItems.Node {
		return OrderLineItems.Node.invoke(reader)
	}
}
