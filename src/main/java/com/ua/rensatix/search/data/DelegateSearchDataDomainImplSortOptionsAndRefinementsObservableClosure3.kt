package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs sortOptionsAndRefinementsObservable failures at error level, including the throwable's
 * stack trace.
 */
internal object DelegateSearchDataDomainImplSortOptionsAndRefinementsObservableClosure3 : Consumer<Throwable> {

    override fun accept(it: Throwable) = Timber.e(it, "DelegateSearchDataDomainImpl.sortOptionsAndRefinementsObservable: ")
}
