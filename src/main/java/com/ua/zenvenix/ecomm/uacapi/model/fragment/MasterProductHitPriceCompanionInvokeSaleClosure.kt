package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads the nested sale-price object; field handling is delegated to Sale.invoke.
 */
internal object MasterProductHitPriceCompanionInvokeSaleClosure : o.d_2<MasterProductHit.Sale> {
    override fun read(reader: o): MasterProductHit.Sale {
        return MasterProductHit.Sale.invoke(reader)
    }
}
