package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketProductDetailsCompanionInvokePricesClosure : o.d_2<BasketProductDetails.Price> {

    /**
     * Reads one Price object per call; parsing itself belongs to Price.invoke.
     */
    override fun read(reader: o) = BasketProductDetails.Price.invoke(reader)

}
