package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.ModuleCollectionV2
import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps only the ModuleCollectionV2 entries, in their original order; an empty result is possible.
 */
internal object GridContentDomainGetGridContentBySearchTermModulesObservableClosure : Function<List<ModuleV2>, List<ModuleCollectionV2>> {
    override fun apply(
        it: List<ModuleV2>
    ): List<ModuleCollectionV2> = it.filterIsInstance<ModuleCollectionV2>()
}
