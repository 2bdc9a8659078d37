package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o as Reader
import b.c.a.h.o.d_2 as ObjectReader

// Reads the totals object of a shipment.
internal object OrderShipmentsShipmentCompanionInvokeTotalsClosure : ObjectReader<OrderShipments.Total> {
    /**
     * Hands the nested reader to the Total invoke, which reads its fields.
     */
    override fun read(reader: Reader) = OrderShipments.Total(reader)
}
