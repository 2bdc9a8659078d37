package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o as Reader
import b.c.a.h.o.d_2 as ObjectReader

// Reads the shipping method object of a shipment.
internal object OrderShipmentsShipmentCompanionInvokeShippingMethodClosure : ObjectReader<OrderShipments.ShippingMethod> {
    /**
     * Hands the nested reader to the ShippingMethod invoke, which reads its fields.
     */
    override fun read(reader: Reader) = OrderShipments.ShippingMethod(reader)
}
