package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketShipmentsShipmentCompanionInvokeAvailableShippingMethodsClosure : o.c_2<BasketShipments.AvailableShippingMethod> {

    /**
     * Each element of the shipment's method list becomes one AvailableShippingMethod, built by
     * AvailableShippingMethod.invoke from that element's reader.
     */
    override fun read(listItemReader: o.b_2): BasketShipments.AvailableShippingMethod = listItemReader.a(o.d_2<BasketShipments.AvailableShippingMethod> { reader -> BasketShipments.AvailableShippingMethod.invoke(reader) })

}
