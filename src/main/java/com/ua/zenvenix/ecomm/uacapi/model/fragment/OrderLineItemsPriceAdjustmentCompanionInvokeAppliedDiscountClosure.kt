package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one AppliedDiscount and holds no state, so the shared object is reused freely.
 */
internal object OrderLineItemsPriceAdjustmentCompanionInvokeAppliedDiscountClosure : o.d_2<OrderLineItems.AppliedDiscount> {
	override fun read(reader: o): OrderLineItems.AppliedDiscount {
		return OrderLineItems.AppliedDiscount.invoke(reader)
	}
}
