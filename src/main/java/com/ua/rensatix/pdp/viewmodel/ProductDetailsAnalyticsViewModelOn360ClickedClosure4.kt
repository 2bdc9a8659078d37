package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ProductDetailsAnalyticsViewModelOn360ClickedClosure4 : Consumer<Throwable> {
    /**
     * Error handler for the 360 click stream; logs the throwable with its stack trace.
     */
    override fun accept(throwable: Throwable) = Timber.e(throwable, "ProductDetailsAnalyticsViewModel.on360Clicked: ")
}
