package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p.a as ListItemWriter
import b.c.a.h.p.b_2 as ListWriter

// Writes each shipment of the list through its own marshaller.
internal object OrderShipmentsMarshallerClosure1x1 : ListWriter<OrderShipments.Shipment> {
    override fun write(
        list: List<OrderShipments.Shipment?>?,
        listItemWriter: ListItemWriter
    ) {
        // A null list writes nothing; a null item still gets a null marshaller, so positions in
        // the list are kept.
        list?.forEach { item ->
            listItemWriter.b(item?.marshaller())
        }
    }
}
