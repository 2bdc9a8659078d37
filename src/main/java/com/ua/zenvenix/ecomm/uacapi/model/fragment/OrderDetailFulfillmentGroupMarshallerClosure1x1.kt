package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

object OrderDetailFulfillmentGroupMarshallerClosure1x1 : p.b_2<OrderDetailFulfillmentGroup.Item> {
    /**
     * A null list writes nothing, while a null element is still passed on so the list keeps its
     * positions.
     */
    override fun write(list: List<OrderDetailFulfillmentGroup.Item?>?, listItemWriter: p.a) {
        list?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
