package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Stateless singleton that builds one ProductItem from whatever reader it is given.
 */
internal object OrderLineItemsCompanionInvokeProductItemsClosure : o.d_2<OrderLineItems.ProductItem> {
	override fun read(reader: o): OrderLineItems.ProductItem {
		return OrderLineItems.ProductItem.invoke(reader)
	}
}
