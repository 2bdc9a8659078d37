package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketShipmentsAvailableShippingMethodCompanionInvokeEstimatedArrivalDateClosure : o.d_2<BasketShipments.EstimatedArrivalDate1> {

    /**
     * Yields EstimatedArrivalDate1, the available-method variant, not the selected method's
     * EstimatedArrivalDate.
     */
    override fun read(reader: o) = BasketShipments.EstimatedArrivalDate1.invoke(reader)

}
