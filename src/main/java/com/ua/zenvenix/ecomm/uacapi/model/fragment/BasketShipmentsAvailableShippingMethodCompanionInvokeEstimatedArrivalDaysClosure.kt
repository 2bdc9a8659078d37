package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketShipmentsAvailableShippingMethodCompanionInvokeEstimatedArrivalDaysClosure : o.d_2<BasketShipments.EstimatedArrivalDay1> {

    /**
     * Yields EstimatedArrivalDay1, the available-method variant, not the selected method's
     * EstimatedArrivalDay.
     */
    override fun read(reader: o) = BasketShipments.EstimatedArrivalDay1.invoke(reader)

}
