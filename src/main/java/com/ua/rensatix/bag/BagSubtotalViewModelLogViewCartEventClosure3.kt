package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object BagSubtotalViewModelLogViewCartEventClosure3 : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        // Logs the failure with its stack trace under the view-cart event tag.
        Timber.e(it, "BagSubtotalViewModel.logViewCartEvent: ")
    }
}
