package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.MiniProductEditorial
import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.functions.Function

/**
 * Narrows the module list to mini product editorials, dropping every other module type; an empty
 * input gives an empty list.
 */
object GridContentDomainGetGridContentByCategoryIdEditorialMiniObservableClosure : Function<List<ModuleV2>, List<MiniProductEditorial>> {
    /**
     * Keeps only the [MiniProductEditorial] entries of List<ModuleV2>
     */
    override fun apply(t: List<ModuleV2>): List<MiniProductEditorial> {
        return t.filterIsInstance<MiniProductEditorial>()
    }
}
