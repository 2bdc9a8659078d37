package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds one Asset from the reader positioned on an asset object.
 */
internal object ProductColorsColorCompanionInvokeAssetsClosure : o.d_2<ProductColors.Asset> {
    override fun read(reader: o): ProductColors.Asset = ProductColors.Asset.invoke(reader)
}
