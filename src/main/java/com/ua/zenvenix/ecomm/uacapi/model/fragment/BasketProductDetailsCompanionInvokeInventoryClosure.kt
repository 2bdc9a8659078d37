package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketProductDetailsCompanionInvokeInventoryClosure : o.d_2<BasketProductDetails.Inventory> {

    /**
     * Stateless singleton; all field parsing for an Inventory lives in Inventory.invoke.
     */
    override fun read(reader: o) = BasketProductDetails.Inventory.invoke(reader)

}
