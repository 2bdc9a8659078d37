package com.ua.rensatix.grid

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs that the modules stream was subscribed to.
 */
object GridContentDomainGetGridContentByCategoryIdModulesObservableClosure3 : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.d("GridContentDomain.getGridContentByCategoryId.modulesObservable:")
    }
}
