package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Each element is read through reader.a, and the cast throws if that returns null or another type.
 */
internal object OrderLineItemsNodeCompanionInvokePriceAdjustmentsClosure : o.c_2<OrderLineItems.PriceAdjustment> {
	override fun read(reader: o.b_2): OrderLineItems.PriceAdjustment {
		return reader.a {
			OrderLineItems.PriceAdjustment.invoke(it)
		} as OrderLineItems.PriceAdjustment
	}
}
