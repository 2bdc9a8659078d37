package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelClosure5 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Error sink for the Adobe page-view stream; only logs, never rethrows.
        Timber.e(it, "ProductDetailsAnalyticsViewModel.Adobe: ")
    }
}
