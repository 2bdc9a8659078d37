package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds the item's fragments by reading OrderDetailItems from the same reader, so the typename
 * argument is never consulted.
 */
object OrderDetailFulfillmentGroupItemCompanionInvokeFragmentsClosure : o.a<OrderDetailFulfillmentGroup.Item.Fragments> {
    override fun read(typename: String?, reader: o): OrderDetailFulfillmentGroup.Item.Fragments {
        val orderDetailItems = OrderDetailItems(reader)
        return OrderDetailFulfillmentGroup.Item.Fragments(
            orderDetailItems = orderDetailItems
        )
    }
}
