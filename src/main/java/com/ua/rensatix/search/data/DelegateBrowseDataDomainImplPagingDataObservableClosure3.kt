package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs paging data stream errors; the tag names the method so log lines show which stream failed.
 */
internal object DelegateBrowseDataDomainImplPagingDataObservableClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "DelegateBrowseDataDomainImpl.pagingDataObservable: ")
    }
}
