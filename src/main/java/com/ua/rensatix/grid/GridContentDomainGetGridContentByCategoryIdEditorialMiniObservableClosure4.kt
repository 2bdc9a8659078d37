package com.ua.rensatix.grid

import k7.g
import timber.log.Timber

/**
 * Logs a failure of the category editorial stream with its stack trace.
 */
object GridContentDomainGetGridContentByCategoryIdEditorialMiniObservableClosure4 : g<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "GridContentDomain.getGridContentByCategoryId.editorialMiniObservable:")
    }
}
