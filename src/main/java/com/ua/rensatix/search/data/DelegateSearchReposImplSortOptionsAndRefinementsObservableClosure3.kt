package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs errors from the sort options and refinements stream under its own tag.
 */
internal object DelegateSearchReposImplSortOptionsAndRefinementsObservableClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "DelegateSearchReposImpl.sortOptionsAndRefinementsObservable: ")
    }

}
