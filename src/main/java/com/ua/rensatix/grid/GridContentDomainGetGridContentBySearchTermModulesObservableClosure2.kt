package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.ModuleCollectionV2
import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.functions.Function

/**
 * Assumes the list is non-empty, because first() throws NoSuchElementException on an empty list.
 */
internal object GridContentDomainGetGridContentBySearchTermModulesObservableClosure2 : Function<List<ModuleCollectionV2>, List<ModuleV2>> {
    /**
     * Only the first collection's modules are returned; any later collections are dropped.
     */
    override fun apply(
        it: List<ModuleCollectionV2>
    ): List<ModuleV2> = it.first().modules
}
