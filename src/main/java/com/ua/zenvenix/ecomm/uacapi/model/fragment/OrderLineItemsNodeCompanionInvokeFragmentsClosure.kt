package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * typename is ignored, so every typename yields Fragments built from OrderProduct alone.
 */
internal object OrderLineItemsNodeCompanionInvokeFragmentsClosure : o.a<OrderLineItems.Node.Fragments> {
	override fun read(typename: String, reader: o): OrderLineItems.Node.Fragments {
		return OrderLineItems.Node.Fragments(
            orderProduct = OrderProduct.invoke(reader)
        )
	}
}
