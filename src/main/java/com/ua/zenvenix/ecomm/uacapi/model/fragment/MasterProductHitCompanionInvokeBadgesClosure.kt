package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reads one nested badge object; all field parsing lives in Badge.invoke.
 */
internal object MasterProductHitCompanionInvokeBadgesClosure : o.d_2<MasterProductHit.Badge> {
    override fun read(reader: o): MasterProductHit.Badge {
        return MasterProductHit.Badge.invoke(reader)
    }
}
