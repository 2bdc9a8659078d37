package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing, while a null element passes a null marshaller to listItemWriter.b.
 */
internal object OrderLineItemsNodeMarshallerClosure1x1 : p.b_2<OrderLineItems.PriceAdjustment> {
	override fun write(list: List<OrderLineItems.PriceAdjustment?>?, listItemWriter: p.a) {
		list?.forEach {
			listItemWriter.b(it?.marshaller())
	}
}
}
