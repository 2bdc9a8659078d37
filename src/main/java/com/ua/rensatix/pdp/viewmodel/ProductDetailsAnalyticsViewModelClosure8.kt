package com.ua.rensatix.pdp.viewmodel

import k7.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelClosure8 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Error sink for the page-view branch event stream; only logs the throwable.
        Timber.e(it, "ProductDetailsAnalyticsViewModel.BranchEvent: ")
    }
}
