package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

// Reads each item of an asset's image list as an Image object.
internal object ProductColorsAssetCompanionInvokeImagesClosure : o.c_2<ProductColors.Image> {
    /**
     * Each list item is read as a nested object and handed to ProductColors.Image.invoke to build
     * the Image.
     */
    override fun read(listItemReader: o.b_2): ProductColors.Image? =
        listItemReader.a(o.d_2<ProductColors.Image> { reader -> ProductColors.Image.invoke(reader) })
}
