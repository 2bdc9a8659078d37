package com.ua.rensatix.search.data

import k7.g

import timber.log.Timber

/**
 * Logs sortOptionsAndRefinementsObservable failures at error level, including the throwable's
 * stack trace.
 */
internal object DelegateSearchDataDomainImplSortOptionsAndRefinementsObservableClosure3 : g<Throwable> {

    override fun accept(it: Throwable) = Timber.e(it, "DelegateSearchDataDomainImpl.sortOptionsAndRefinementsObservable: ")
}
