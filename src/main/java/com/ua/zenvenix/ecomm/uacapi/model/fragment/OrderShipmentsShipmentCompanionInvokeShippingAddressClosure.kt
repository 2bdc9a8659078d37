package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o as Reader
import b.c.a.h.o.d_2 as ObjectReader

// Reads the shipping address object of a shipment.
internal object OrderShipmentsShipmentCompanionInvokeShippingAddressClosure : ObjectReader<OrderShipments.ShippingAddress> {
    /**
     * Hands the nested reader to the ShippingAddress invoke, which reads its fields.
     */
    override fun read(reader: Reader) = OrderShipments.ShippingAddress(reader)
}
