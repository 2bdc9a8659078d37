package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure of the category button style stream with its stack trace.
 */
object GridContentDomainGetGridContentByCategoryIdButtonStyleObservableClosure5 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "GridContentDomain.getGridContentByCategoryId.buttonStyleObservable:")
    }
}
