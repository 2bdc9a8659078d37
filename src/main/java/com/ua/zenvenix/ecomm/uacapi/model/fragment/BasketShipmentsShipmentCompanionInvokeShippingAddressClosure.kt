package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketShipmentsShipmentCompanionInvokeShippingAddressClosure : o.d_2<BasketShipments.ShippingAddress> {

    /**
     * Stateless singleton; all field parsing for the address lives in ShippingAddress.invoke.
     */
    override fun read(reader: o) = BasketShipments.ShippingAddress.invoke(reader)

}
