package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.MiniProductEditorial
import com.ua.velsania.model.commonV2.ModuleV2
import k7.o_2

/**
 * Narrows the module list to mini product editorials, dropping every other module type; an empty
 * input gives an empty list.
 */
object GridContentDomainGetGridContentByCategoryIdEditorialMiniObservableClosure : o_2<List<ModuleV2>, List<MiniProductEditorial>> {
    /**
     * Keeps only the [MiniProductEditorial] entries of List<ModuleV2>
     */
    override fun apply(t: List<ModuleV2>): List<MiniProductEditorial> {
        return t.filterIsInstance<MiniProductEditorial>()
    }
}
