package com.ua.rensatix.bag

import k7.g
import timber.log.Timber

internal object BagSubtotalViewModelLogViewCartEventClosure3 : g<Throwable> {

    override fun accept(it: Throwable) {
        // Logs the failure with its stack trace under the view-cart event tag.
        Timber.e(it, "BagSubtotalViewModel.logViewCartEvent: ")
    }
}
