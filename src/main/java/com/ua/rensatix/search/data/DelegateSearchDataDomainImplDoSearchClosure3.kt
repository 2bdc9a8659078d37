package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs a throwable at error level, tagged with the doSearch call site.
 */
internal object DelegateSearchDataDomainImplDoSearchClosure3 : Consumer<Throwable> {

    override fun accept(it: Throwable) = Timber.e(it, "DelegateSearchDataDomainImpl.doSearch: ")
}
