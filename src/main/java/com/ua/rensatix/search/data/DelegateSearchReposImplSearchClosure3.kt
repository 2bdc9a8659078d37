package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs errors from the search stream with a tag naming the failing call.
 */
internal object DelegateSearchReposImplSearchClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "DelegateSearchReposImpl.search: ")
    }

}
