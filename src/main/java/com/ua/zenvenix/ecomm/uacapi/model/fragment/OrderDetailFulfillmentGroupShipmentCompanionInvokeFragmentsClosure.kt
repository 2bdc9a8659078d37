package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads the shipment fields as an OrderDetailShipments fragment from the same reader; the typename
 * argument is ignored and every shipment gets this one fragment.
 */
object OrderDetailFulfillmentGroupShipmentCompanionInvokeFragmentsClosure : o.a<OrderDetailFulfillmentGroup.Shipment.Fragments> {
    override fun read(typename: String?, reader: o): OrderDetailFulfillmentGroup.Shipment.Fragments {
        val orderDetailShipments = OrderDetailShipments(reader)
        return OrderDetailFulfillmentGroup.Shipment.Fragments(
            orderDetailShipments = orderDetailShipments
        )
    }
}
