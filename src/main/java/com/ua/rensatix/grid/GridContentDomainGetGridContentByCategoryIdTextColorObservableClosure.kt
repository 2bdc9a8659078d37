package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.MiniProductEditorial
import k7.o_2

/**
 * Returns the same list as an Iterable so it can be flattened into single items.
 */
object GridContentDomainGetGridContentByCategoryIdTextColorObservableClosure : o_2<List<MiniProductEditorial>, Iterable<MiniProductEditorial>> {
    override fun apply(t: List<MiniProductEditorial>): Iterable<MiniProductEditorial> {
        return t
    }
}
