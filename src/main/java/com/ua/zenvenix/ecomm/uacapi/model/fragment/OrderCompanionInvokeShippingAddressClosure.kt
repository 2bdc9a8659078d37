package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads the nested shipping address; parsing is delegated to ShippingAddress.invoke.
 */
internal object OrderCompanionInvokeShippingAddressClosure : o.d_2<Order.ShippingAddress> {
    override fun read(reader: o): Order.ShippingAddress {
        return Order.ShippingAddress.invoke(reader)
    }
}
