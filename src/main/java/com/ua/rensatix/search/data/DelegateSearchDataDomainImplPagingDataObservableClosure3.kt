package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Error-level logging for pagingDataObservable failures; the throwable is passed for stack traces.
 */
internal object DelegateSearchDataDomainImplPagingDataObservableClosure3 : Consumer<Throwable> {

    override fun accept(it: Throwable) = Timber.e(it, "DelegateSearchDataDomainImpl.pagingDataObservable: ")
}
