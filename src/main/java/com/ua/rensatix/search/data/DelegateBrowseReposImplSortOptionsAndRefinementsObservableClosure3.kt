package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer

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
