package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

internal object BasketShipmentsMarshallerClosure1x1 : p.b_2<BasketShipments.Shipment> {

    override fun write(value: List<BasketShipments.Shipment?>?, listItemWriter: p.a) {
        // A null list writes nothing; a null shipment still goes to the writer, keeping its slot.
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
