package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer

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
