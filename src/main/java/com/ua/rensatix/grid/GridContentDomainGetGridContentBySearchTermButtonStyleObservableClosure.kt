package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.MiniProductEditorial
import io.reactivex.rxjava3.functions.Function

/**
 * Returns the list unchanged as an Iterable so its items can be emitted one by one.
 */
object GridContentDomainGetGridContentBySearchTermButtonStyleObservableClosure :
    Function<List<MiniProductEditorial>, Iterable<MiniProductEditorial>> {
    override fun apply(t: List<MiniProductEditorial>): Iterable<MiniProductEditorial> {
        return t
    }
}
