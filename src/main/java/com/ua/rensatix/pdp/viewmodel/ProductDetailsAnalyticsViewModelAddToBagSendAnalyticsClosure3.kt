package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Error sink for the add-to-bag bundle stream, including bad currency codes.
        Timber.e(it, "ProductDetailsAnalyticsViewModel.addToBagSendAnalytics.fireBase: ")
    }
}
