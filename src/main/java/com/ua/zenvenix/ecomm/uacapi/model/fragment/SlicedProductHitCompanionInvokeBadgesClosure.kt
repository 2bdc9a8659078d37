package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds one Badge from the reader it is handed.
 */
internal object SlicedProductHitCompanionInvokeBadgesClosure : o.d_2<SlicedProductHit.Badge> {
    override fun read(reader: o): SlicedProductHit.Badge {
        return SlicedProductHit.Badge(reader)
    }
}
