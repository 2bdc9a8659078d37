package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Passes the error only as text, so no stack trace is logged.
 */
object GridContentDomainGetGridContentByCategoryIdModulesObservableClosure5 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("GridContentDomain.getGridContentByCategoryId.modulesObservable: $t")
    }
}
