package com.ua.rensatix.search.data

import k7.Consumer

import timber.log.Timber

/**
 * Logs errors from the paging data stream; it never rethrows or recovers, so handling stays with
 * the stream.
 */
internal object DelegateBrowseReposImplPagingDataObservableClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "DelegateBrowseReposImpl.pagingDataObservable: ")
    }
}
