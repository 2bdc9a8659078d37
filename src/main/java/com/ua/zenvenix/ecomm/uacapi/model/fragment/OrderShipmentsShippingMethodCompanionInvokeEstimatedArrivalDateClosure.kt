package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o as Reader
import b.c.a.h.o.d_2 as ObjectReader

// Reads the estimated arrival date object of a shipping method.
internal object OrderShipmentsShippingMethodCompanionInvokeEstimatedArrivalDateClosure : ObjectReader<OrderShipments.EstimatedArrivalDate> {
    /**
     * Hands the nested reader to the EstimatedArrivalDate invoke, which reads its fields.
     */
    override fun read(reader: Reader) = OrderShipments.EstimatedArrivalDate(reader)
}
