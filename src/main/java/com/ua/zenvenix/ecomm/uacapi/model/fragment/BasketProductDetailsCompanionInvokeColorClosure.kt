package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketProductDetailsCompanionInvokeColorClosure : o.d_2<BasketProductDetails.Color> {

    /**
     * Stateless singleton; all field parsing for a Color lives in Color.invoke.
     */
    override fun read(reader: o) = BasketProductDetails.Color.invoke(reader)

}
