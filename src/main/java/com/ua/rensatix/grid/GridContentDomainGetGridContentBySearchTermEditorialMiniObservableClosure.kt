package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.MiniProductEditorial
import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps only the MiniProductEditorial entries, in their original order; returns an empty list when
 * none match.
 */
internal object GridContentDomainGetGridContentBySearchTermEditorialMiniObservableClosure : Function<List<ModuleV2>, List<MiniProductEditorial>> {
    /**
     * Returns a new filtered list and does not change the input.
     */
    override fun apply(
        it: List<ModuleV2>
    ): List<MiniProductEditorial> = it.filterIsInstance<MiniProductEditorial>()
}
