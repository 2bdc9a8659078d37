package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.ModuleCollectionV2
import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.functions.Function

object GridContentDomainGetGridContentByCategoryIdModulesObservableClosure2 : Function<List<ModuleCollectionV2>, List<ModuleV2>> {
    /**
     * Throws NoSuchElementException on an empty list; later collections are ignored.
     */
    override fun apply(t: List<ModuleCollectionV2>): List<ModuleV2> {
        // Only ever give first of list
        return t.first().modules
    }
}
