package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketProductDetailsCompanionInvokeCopyClosure : o.d_2<BasketProductDetails.Copy> {

    /**
     * Stateless singleton; all field parsing for a Copy lives in Copy.invoke.
     */
    override fun read(reader: o) = BasketProductDetails.Copy.invoke(reader)

}
