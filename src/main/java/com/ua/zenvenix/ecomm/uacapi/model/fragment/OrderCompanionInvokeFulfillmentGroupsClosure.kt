package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * List reader for fulfillment groups, parsing each item as a nested object via
 * FulfillmentGroup.invoke.
 */
internal object OrderCompanionInvokeFulfillmentGroupsClosure : o.c_2<Order.FulfillmentGroup> {
    // Each list item is read as a nested FulfillmentGroup object
    override fun read(listReader: o.b_2): Order.FulfillmentGroup? =
        listReader.a<Order.FulfillmentGroup>(o.d_2 { reader -> Order.FulfillmentGroup.invoke(reader) })
}
