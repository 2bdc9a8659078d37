package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the error only; the stream still terminates with it.
 */
internal object ConstructorBrowseDataDomainImplSortOptionsAndRefinementsObservableClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "ConstructorBrowseDataDomainImpl.domainSortOptionsAndRefinementsObservable: ")
    }
}
