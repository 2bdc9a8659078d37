package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list is skipped entirely, but a null Product still emits one null entry.
 */
internal object OrderLineItemsProductItemMarshallerClosure1x1 : p.b_2<OrderLineItems.Product> {
	override fun write(list: List<OrderLineItems.Product?>?, listItemWriter: p.a) {
		list?.forEach {
			listItemWriter.b(it?.marshaller())
	}
}
}
