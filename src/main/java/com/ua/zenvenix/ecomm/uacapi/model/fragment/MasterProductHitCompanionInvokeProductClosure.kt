package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads the nested product object, leaving all field handling to Product.invoke.
 */
internal object MasterProductHitCompanionInvokeProductClosure : o.d_2<MasterProductHit.Product> {
    override fun read(reader: o): MasterProductHit.Product {
        return MasterProductHit.Product.invoke(reader)
    }
}
