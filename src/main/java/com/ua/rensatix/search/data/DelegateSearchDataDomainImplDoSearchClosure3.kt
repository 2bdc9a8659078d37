package com.ua.rensatix.search.data

import k7.g

import timber.log.Timber

/**
 * Logs a throwable at error level, tagged with the doSearch call site.
 */
internal object DelegateSearchDataDomainImplDoSearchClosure3 : g<Throwable> {

    override fun accept(it: Throwable) = Timber.e(it, "DelegateSearchDataDomainImpl.doSearch: ")
}
