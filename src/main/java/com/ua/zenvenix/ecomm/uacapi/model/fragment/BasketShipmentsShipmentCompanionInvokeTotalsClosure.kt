package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketShipmentsShipmentCompanionInvokeTotalsClosure : o.d_2<BasketShipments.Total> {

    /**
     * Stateless singleton; all field parsing for a Total lives in Total.invoke.
     */
    override fun read(reader: o) = BasketShipments.Total.invoke(reader)

}
