package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketShipmentsShippingMethodCompanionInvokeEstimatedArrivalDateClosure : o.d_2<BasketShipments.EstimatedArrivalDate> {

    /**
     * Yields EstimatedArrivalDate for the selected method, not the available-method
     * EstimatedArrivalDate1.
     */
    override fun read(reader: o) = BasketShipments.EstimatedArrivalDate.invoke(reader)

}
