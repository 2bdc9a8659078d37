package com.ua.rensatix.search.data

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs search errors through Timber with the throwable attached, so the stack trace is kept.
 */
internal object DelegateBrowseDataDomainImplDoSearchClosure3 : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it, "DelegateBrowseDataDomainImpl.search: ")
    }
}
