package com.ua.rensatix.search.data

import k7.g

import timber.log.Timber

/**
 * Error-level logging for pagingDataObservable failures; the throwable is passed for stack traces.
 */
internal object DelegateSearchDataDomainImplPagingDataObservableClosure3 : g<Throwable> {

    override fun accept(it: Throwable) = Timber.e(it, "DelegateSearchDataDomainImpl.pagingDataObservable: ")
}
