package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object BasketProductDetailsAssetCompanionInvokeImagesClosure : o.c_2<BasketProductDetails.Image> {

    /**
     * Wraps each list element's reader and hands it to Image.invoke, giving exactly one Image per
     * element.
     */
    override fun read(listItemReader: o.b_2): BasketProductDetails.Image = listItemReader.a(o.d_2<BasketProductDetails.Image> { reader -> BasketProductDetails.Image.invoke(reader) })

}
