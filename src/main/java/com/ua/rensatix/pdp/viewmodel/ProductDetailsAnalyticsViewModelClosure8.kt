package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelClosure8 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Error sink for the page-view branch event stream; only logs the throwable.
        Timber.e(it, "ProductDetailsAnalyticsViewModel.BranchEvent: ")
    }
}
