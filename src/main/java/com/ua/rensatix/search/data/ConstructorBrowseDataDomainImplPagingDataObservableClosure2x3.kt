package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors from the combined paging stream without handling them.
 */
internal object ConstructorBrowseDataDomainImplPagingDataObservableClosure2x3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "ConstructorBrowseDataDomainImpl.domainPagingDataObservable.combineLatest: ")
    }
}
