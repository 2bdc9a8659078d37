package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure of the category text color stream with its stack trace.
 */
object GridContentDomainGetGridContentByCategoryIdTextColorObservableClosure5 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "GridContentDomain.getGridContentByCategoryId.textColorObservable:")
    }
}
