package com.ua.rensatix.customer.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs pagination stream errors with their stack trace.
 */
internal object OrderHistoryFragmentTabFragmentReturnsFragmentOnViewCreatedClosure1x4x5:Consumer<Throwable>{
    override fun accept(error: Throwable) {
        Timber.e(error,"ReturnsFragment.paginationObservable:")
    }
}
