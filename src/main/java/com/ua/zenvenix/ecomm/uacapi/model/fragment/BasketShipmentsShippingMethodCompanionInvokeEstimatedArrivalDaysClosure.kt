package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketShipmentsShippingMethodCompanionInvokeEstimatedArrivalDaysClosure : o.d_2<BasketShipments.EstimatedArrivalDay> {

    /**
     * Yields EstimatedArrivalDay for the selected method, not the available-method
     * EstimatedArrivalDay1.
     */
    override fun read(reader: o) = BasketShipments.EstimatedArrivalDay.invoke(reader)

}
