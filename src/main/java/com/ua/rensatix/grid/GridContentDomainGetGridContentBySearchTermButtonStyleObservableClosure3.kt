package com.ua.rensatix.grid

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs that the search button style stream was subscribed to.
 */
object GridContentDomainGetGridContentBySearchTermButtonStyleObservableClosure3 : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.d("GridContentDomain.getGridContentBySearchTerm.buttonStyleObservable:")
    }
}
