package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object GridContentDomainGetGridContentBySearchTermModuleListObservableClosure2 : Consumer<List<ModuleV2>> {
    /**
     * Logs the full module list through its toString, which can produce long log lines.
     */
    override fun accept(it: List<ModuleV2>) {
        Timber.d("GridContentDomain.getGridContentBySearchTerm.moduleListObservable: $it ")
    }
}
