package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object OrderFulfillmentGroupCompanionInvokeFragmentsClosure : o.a<Order.FulfillmentGroup.Fragments> {
    /**
     * The typename is ignored: the same reader is always parsed as an OrderDetailFulfillmentGroup
     * fragment, whatever type is reported.
     */
    override fun read(typename: String?, reader: o): Order.FulfillmentGroup.Fragments {
        return Order.FulfillmentGroup.Fragments(
                orderDetailFulfillmentGroup =
                    OrderDetailFulfillmentGroup.invoke(reader)
            )

    }
}
