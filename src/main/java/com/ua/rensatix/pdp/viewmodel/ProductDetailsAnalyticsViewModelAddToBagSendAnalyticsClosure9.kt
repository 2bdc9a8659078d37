package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure9 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Error sink for the add-to-bag Adobe stream; only logs.
        Timber.e(it, "ProductDetailsAnalyticsViewModel.addToBagSendAnalytics.adobe: ")
    }
}
