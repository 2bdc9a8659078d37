package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketShipmentsShipmentCompanionInvokeShippingMethodClosure : o.d_2<BasketShipments.ShippingMethod> {

    /**
     * Reads the selected method via ShippingMethod.invoke, separate from the available-methods
     * list.
     */
    override fun read(reader: o) = BasketShipments.ShippingMethod.invoke(reader)

}
