package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Unwraps each element via reader.a, and a null or mismatched result fails the cast.
 */
internal object OrderLineItemsProductItemCompanionInvokeProductsClosure : o.c_2<OrderLineItems.Product> {
	override fun read(reader: o.b_2): OrderLineItems.Product {
		return reader.a {
			OrderLineItems.Product.invoke(it)
		} as OrderLineItems.Product
	}
}
