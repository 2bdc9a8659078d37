package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

internal object BasketProductDetailsAssetMarshallerClosure1x1 : p.b_2<BasketProductDetails.Image> {

    override fun write(value: List<BasketProductDetails.Image?>?, listItemWriter: p.a) {
        // A null list writes nothing; a null element still goes to the writer, keeping its slot.
        value?.forEach { listItemWriter.b(it?.marshaller()) }
    }
}
