package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketProductDetailsCompanionInvokeAssetsClosure : o.d_2<BasketProductDetails.Asset> {

    /**
     * Stateless singleton; all field parsing for an Asset lives in Asset.invoke.
     */
    override fun read(reader: o) = BasketProductDetails.Asset.invoke(reader)

}
