package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketShipmentsCompanionInvokeShipmentsClosure : o.c_2<BasketShipments.Shipment> {

    /**
     * Wraps each list element's reader and hands it to Shipment.invoke, giving one Shipment per
     * element.
     */
    override fun read(listItemReader: o.b_2): BasketShipments.Shipment = listItemReader.a(o.d_2<BasketShipments.Shipment> { reader -> BasketShipments.Shipment.invoke(reader) })

}
