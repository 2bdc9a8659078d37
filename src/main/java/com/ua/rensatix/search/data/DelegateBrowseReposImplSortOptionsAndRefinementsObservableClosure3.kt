package com.ua.rensatix.search.data

import k7.Consumer

import timber.log.Timber

/**
 * Logs failures from the sort options and refinements stream under its own tag, without rethrowing
 * or recovering.
 */
internal object DelegateBrowseReposImplSortOptionsAndRefinementsObservableClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "DelegateBrowseReposImpl.sortOptionsAndRefinementsObservable: ")
    }
}
