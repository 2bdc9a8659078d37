package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.MiniProductEditorial
import io.reactivex.rxjava3.functions.Function

/**
 * Returns the same list, typed as an Iterable, so each editorial can be handled one at a time.
 */
internal object GridContentDomainGetGridContentBySearchTermTextColorObservableClosure : Function<List<MiniProductEditorial>, Iterable<MiniProductEditorial>> {
    override fun apply(it: List<MiniProductEditorial>
    ): Iterable<MiniProductEditorial> = it
}
