package com.ua.rensatix.search.data

import k7.Consumer

import timber.log.Timber

/**
 * Logs search failures under a fixed tag; it only records the throwable and never rethrows.
 */
internal object DelegateBrowseReposImplSearchClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "DelegateBrowseReposImpl.search: ")
    }
}
