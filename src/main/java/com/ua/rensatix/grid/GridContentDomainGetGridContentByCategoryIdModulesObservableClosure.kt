package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.ModuleCollectionV2
import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps only module collections; other module kinds are dropped and order is kept.
 */
object GridContentDomainGetGridContentByCategoryIdModulesObservableClosure : Function<List<ModuleV2>, List<ModuleCollectionV2>> {
    override fun apply(t: List<ModuleV2>): List<ModuleCollectionV2> {
        return t.filterIsInstance<ModuleCollectionV2>()
    }
}
