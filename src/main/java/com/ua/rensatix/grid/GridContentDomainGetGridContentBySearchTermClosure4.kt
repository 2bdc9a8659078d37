package com.ua.rensatix.grid

import k7.g
import timber.log.Timber

/**
 * Logs a failure of the combined search stream with its stack trace.
 */
object GridContentDomainGetGridContentBySearchTermClosure4 : g<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "GridContentDomain.getGridContentBySearchTerm.combineLatestObservable:")
    }
}
