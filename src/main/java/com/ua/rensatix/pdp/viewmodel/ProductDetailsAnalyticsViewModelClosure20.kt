package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelClosure20 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Logs and swallows any error from the init pipeline, so a failed analytics setup never
        // reaches the UI.
        Timber.e(it, "ProductDetailsAnalyticsViewModel.init.constructor: ")
    }
}
