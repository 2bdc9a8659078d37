package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelDnaViewedClosure4 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Error sink for the DNA-viewed stream; only logs.
        Timber.e(it, "ProductDetailsAnalyticsViewModel.dnaViewed: ")
    }
}
