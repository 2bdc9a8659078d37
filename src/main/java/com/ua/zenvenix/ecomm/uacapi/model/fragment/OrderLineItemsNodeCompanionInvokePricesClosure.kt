package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Stateless adapter that hands the reader straight to OrderLineItems.Price.invoke.
 */
internal object OrderLineItemsNodeCompanionInvokePricesClosure : o.d_2<OrderLineItems.Price> {
	override fun read(reader: o): OrderLineItems.Price {
		return OrderLineItems.Price.invoke(reader)
	}
}
