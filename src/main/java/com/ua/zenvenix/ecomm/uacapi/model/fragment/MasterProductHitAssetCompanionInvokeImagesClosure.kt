package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * List reader for the images field: each item is parsed by handing a nested reader to
 * Image.invoke.
 */
internal object MasterProductHitAssetCompanionInvokeImagesClosure : o.c_2<MasterProductHit.Image> {
    // Each list item is read as a nested Image object
    override fun read(listReader: o.b_2): MasterProductHit.Image? =
        listReader.a<MasterProductHit.Image>(o.d_2 { reader -> MasterProductHit.Image.invoke(reader) })
}
