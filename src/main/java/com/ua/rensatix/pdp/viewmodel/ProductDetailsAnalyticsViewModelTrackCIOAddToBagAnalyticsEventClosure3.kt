package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ProductDetailsAnalyticsViewModelTrackCIOAddToBagAnalyticsEventClosure3 : Consumer<Throwable> {
    /**
     * Logs failures while building the add-to-bag analytics payload, keeping the stack trace.
     */
    override fun accept(error: Throwable) = Timber.e(error, "ProductDetailsAnalyticsViewModel.addToBagSendAnalytics.constructor: ")
}
