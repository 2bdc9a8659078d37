package com.ua.rensatix.pdp.viewmodel

import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ProductDetail360Click
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ProductDetailsAnalyticsViewModelOn360ClickedClosure3 : Consumer<ProductDetail360Click> {
    /**
     * Logs the click first, then forwards the same event to analytics; the log line prints the
     * event's own string form.
     */
    override fun accept(click: ProductDetail360Click) = Timber.i("ProductDetailsAnalyticsViewModel.on360Clicked: $click").also {
        AnalyticEvent.logEvent(click)
    }
}
