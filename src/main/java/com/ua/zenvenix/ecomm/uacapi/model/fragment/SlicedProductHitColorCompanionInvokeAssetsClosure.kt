package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds one Asset from the reader it is handed.
 */
internal object SlicedProductHitColorCompanionInvokeAssetsClosure : o.d_2<SlicedProductHit.Asset> {
    override fun read(reader: o): SlicedProductHit.Asset {
        return SlicedProductHit.Asset(reader)
    }
}
