package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure6 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Error sink for the add-to-bag branch event; only logs.
        Timber.e(it, "ProductDetailsAnalyticsViewModel.addToBagSendAnalytics.branchEvent: ")
    }
}
