package com.ua.rensatix.grid

import j7.Disposable
import k7.Consumer
import timber.log.Timber

internal object GridContentDomainGetGridContentBySearchTermModuleListObservableClosure : Consumer<Disposable> {
    /**
     * Ignores the Disposable it receives and writes only the fixed debug tag for this stream.
     */
    override fun accept(it: Disposable) {
        Timber.d("GridContentDomain.getGridContentBySearchTerm.moduleListObservable:")
    }
}
