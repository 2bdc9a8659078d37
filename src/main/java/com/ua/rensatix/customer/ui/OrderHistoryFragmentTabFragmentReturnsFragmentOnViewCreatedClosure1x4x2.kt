package com.ua.rensatix.customer.ui

import k7.g
import timber.log.Timber

/**
 * Logs item click stream errors with their stack trace.
 */
internal object OrderHistoryFragmentTabFragmentReturnsFragmentOnViewCreatedClosure1x4x2:g<Throwable>{
    override fun accept(error: Throwable) {
        Timber.e(error,"ReturnsFragment.itemClickedObservable:")
    }
}
