package com.ua.rensatix.grid

import k7.g
import timber.log.Timber

/**
 * Passes the error only as text, so no stack trace is logged.
 */
object GridContentDomainGetGridContentByCategoryIdModulesObservableClosure5 : g<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("GridContentDomain.getGridContentByCategoryId.modulesObservable: $t")
    }
}
