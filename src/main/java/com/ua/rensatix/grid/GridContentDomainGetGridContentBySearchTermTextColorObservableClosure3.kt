package com.ua.rensatix.grid

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object GridContentDomainGetGridContentBySearchTermTextColorObservableClosure3: Consumer<Disposable> {
    /**
     * Ignores the Disposable it receives and writes only the fixed debug tag for this stream.
     */
    override fun accept(it: Disposable) {
        Timber.d("GridContentDomain.getGridContentBySearchTerm.textColorObservable:")
    }
}
