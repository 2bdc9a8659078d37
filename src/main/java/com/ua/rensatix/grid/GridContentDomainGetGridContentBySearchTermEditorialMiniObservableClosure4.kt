package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object GridContentDomainGetGridContentBySearchTermEditorialMiniObservableClosure4 : Consumer<Throwable> {
    /**
     * Passes the throwable to Timber, so its stack trace is logged along with the tag.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "GridContentDomain.getGridContentBySearchTerm.editorialMiniObservable:")
    }
}
