package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.MiniProductEditorial
import io.reactivex.rxjava3.functions.Function

/**
 * Returns the same list as an Iterable so it can be flattened into single items.
 */
object GridContentDomainGetGridContentByCategoryIdTextColorObservableClosure : Function<List<MiniProductEditorial>, Iterable<MiniProductEditorial>> {
    override fun apply(t: List<MiniProductEditorial>): Iterable<MiniProductEditorial> {
        return t
    }
}
