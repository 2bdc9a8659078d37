package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object GridContentDomainGetGridContentBySearchTermModulesObservableClosure4 : Consumer<List<ModuleV2>> {
    /**
     * Logs the full list of modules through its toString, so output grows with size.
     */
    override fun accept(it: List<ModuleV2>) {
        Timber.d("GridContentDomain.getGridContentBySearchTerm.modulesObservable: $it ")
    }
}
