package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * List reader for the colors field, parsing each item as a nested Color through Color.invoke.
 */
internal object MasterProductHitCompanionInvokeColorsClosure : o.c_2<MasterProductHit.Color> {
    // Each list item is read as a nested Color object
    override fun read(listReader: o.b_2): MasterProductHit.Color? =
        listReader.a<MasterProductHit.Color>(o.d_2 { reader -> MasterProductHit.Color.invoke(reader) })
}
