package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one EGiftCardDetail and keeps no state, so the single shared instance is enough.
 */
internal object OrderLineItemsNodeCompanionInvokeEGiftCardDetailsClosure : o.d_2<OrderLineItems.EGiftCardDetail> {
	override fun read(reader: o): OrderLineItems.EGiftCardDetail {
		return OrderLineItems.EGiftCardDetail.invoke(reader)
	}
}
