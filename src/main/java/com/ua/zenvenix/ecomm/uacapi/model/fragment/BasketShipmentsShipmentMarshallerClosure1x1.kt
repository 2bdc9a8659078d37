package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

internal object BasketShipmentsShipmentMarshallerClosure1x1 : p.b_2<BasketShipments.AvailableShippingMethod> {

    override fun write(value: List<BasketShipments.AvailableShippingMethod?>?, listItemWriter: p.a) {
        // A null list writes nothing; null methods are passed on as null, so list order and length
        // are kept.
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
