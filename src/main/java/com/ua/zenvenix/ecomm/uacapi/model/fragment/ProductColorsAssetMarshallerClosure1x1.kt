package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

// Writes each image of an asset as an object item; null images are written as null.
internal object ProductColorsAssetMarshallerClosure1x1 : p.b_2<ProductColors.Image?> {
    override fun write(value: List<ProductColors.Image?>?, listItemWriter: p.a) {
        // A null list writes no items at all, while a null entry inside the list is still written
        // as null.
        value?.forEach { item ->
            listItemWriter.b(item?.marshaller())
        }
    }
}
