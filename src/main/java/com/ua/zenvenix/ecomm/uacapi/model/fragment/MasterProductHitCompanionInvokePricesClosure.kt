package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one nested price object; field parsing is delegated to Price.invoke.
 */
internal object MasterProductHitCompanionInvokePricesClosure : o.d_2<MasterProductHit.Price> {
    override fun read(reader: o): MasterProductHit.Price {
        return MasterProductHit.Price.invoke(reader)
    }
}
