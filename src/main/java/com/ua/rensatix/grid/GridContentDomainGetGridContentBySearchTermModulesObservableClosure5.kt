package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object GridContentDomainGetGridContentBySearchTermModulesObservableClosure5 : Consumer<Throwable> {
    /**
     * Only the throwable's toString is logged here, so there is no stack trace.
     */
    override fun accept(it: Throwable) {
        Timber.e("GridContentDomain.getGridContentBySearchTerm.modulesObservable: $it")
    }
}
