package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads the nested list-price object; field handling is delegated to List.invoke.
 */
internal object MasterProductHitPriceCompanionInvokeListClosure : o.d_2<MasterProductHit.List> {
    override fun read(reader: o): MasterProductHit.List {
        return MasterProductHit.List.invoke(reader)
    }
}
