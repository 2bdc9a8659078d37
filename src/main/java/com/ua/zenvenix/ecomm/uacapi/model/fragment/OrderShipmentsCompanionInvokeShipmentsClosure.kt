package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o.b_2 as ListReadContext
import b.c.a.h.o.c_2 as ListReader

// Reads every item of the shipments list as a shipment object.
internal object OrderShipmentsCompanionInvokeShipmentsClosure : ListReader<OrderShipments.Shipment> {
    /**
     * Each item gets its own reader, and each one is turned into a Shipment by the nested
     * constructor.
     */
    override fun read(listReadContext: ListReadContext) =
        listReadContext.a<OrderShipments.Shipment> { reader ->
            OrderShipments.Shipment(reader)
        }
}
