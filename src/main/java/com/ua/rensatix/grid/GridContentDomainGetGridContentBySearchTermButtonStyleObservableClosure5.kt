package com.ua.rensatix.grid

import k7.g
import timber.log.Timber

/**
 * Logs a failure of the search button style stream with its stack trace.
 */
object GridContentDomainGetGridContentBySearchTermButtonStyleObservableClosure5 : g<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "GridContentDomain.getGridContentBySearchTerm.buttonStyleObservable:")
    }
}
