package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object GridContentDomainGetGridContentBySearchTermModuleListObservableClosure3 : Consumer<Throwable> {
    /**
     * Only the throwable's toString goes into the message, so no stack trace is logged.
     */
    override fun accept(it: Throwable) {
        Timber.e("GridContentDomain.getGridContentBySearchTerm.moduleListObservable: $it")
    }
}
