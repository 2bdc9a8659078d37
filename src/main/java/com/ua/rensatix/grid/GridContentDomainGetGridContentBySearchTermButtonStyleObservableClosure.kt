package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.MiniProductEditorial
import k7.o_2

/**
 * Returns the list unchanged as an Iterable so its items can be emitted one by one.
 */
object GridContentDomainGetGridContentBySearchTermButtonStyleObservableClosure :
    o_2<List<MiniProductEditorial>, Iterable<MiniProductEditorial>> {
    override fun apply(t: List<MiniProductEditorial>): Iterable<MiniProductEditorial> {
        return t
    }
}
