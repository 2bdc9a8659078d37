package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketProductDetailsCompanionInvokeSizeClosure : o.d_2<BasketProductDetails.Size> {

    /**
     * Stateless singleton; all field parsing for a Size lives in Size.invoke.
     */
    override fun read(reader: o) = BasketProductDetails.Size.invoke(reader)

}
