package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs search failures under a fixed tag; it only records the throwable and never rethrows.
 */
internal object DelegateBrowseReposImplSearchClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "DelegateBrowseReposImpl.search: ")
    }
}
