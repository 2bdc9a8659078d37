package com.ua.rensatix.pdp.viewmodel

import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ProductDetailState
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelClosure4 : Consumer<ProductDetailState> {
    override fun accept(it: ProductDetailState) {
        Timber.i("ProductDetailsAnalyticsViewModel.Adobe: $it")
        // Logs first so the state appears in logs even if the event call throws.
        AnalyticEvent.logEvent(it)
    }
}
