package com.ua.rensatix.grid

import k7.g
import timber.log.Timber

/**
 * Logs a failure of the category text color stream with its stack trace.
 */
object GridContentDomainGetGridContentByCategoryIdTextColorObservableClosure5 : g<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "GridContentDomain.getGridContentByCategoryId.textColorObservable:")
    }
}
