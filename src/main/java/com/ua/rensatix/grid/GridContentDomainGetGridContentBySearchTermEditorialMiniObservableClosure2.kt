package com.ua.rensatix.grid

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object GridContentDomainGetGridContentBySearchTermEditorialMiniObservableClosure2 : Consumer<Disposable> {
    /**
     * Ignores the Disposable it receives and only writes a fixed debug tag for this stream.
     */
    override fun accept(it: Disposable) {
        Timber.d("GridContentDomain.getGridContentBySearchTerm.editorialMiniObservable:")
    }
}
