package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads a single nested asset object by delegating to Asset.invoke with the same reader.
 */
internal object MasterProductHitColorCompanionInvokeAssetsClosure : o.d_2<MasterProductHit.Asset> {
    override fun read(reader: o): MasterProductHit.Asset {
        return MasterProductHit.Asset.invoke(reader)
    }
}
