package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors from the sort options and refinements stream, tagged with that method's name.
 */
internal object DelegateBrowseDataDomainImplSortOptionsAndRefinementsObservableClosure3 : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it, "DelegateBrowseDataDomainImpl.sortOptionsAndRefinementsObservable: ")
    }
}
