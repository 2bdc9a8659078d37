package com.ua.rensatix.pdp.viewmodel

import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ProductDetailDNAState
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelDnaViewedClosure3 : Consumer<ProductDetailDNAState> {
    override fun accept(it: ProductDetailDNAState) {
        Timber.i("ProductDetailsAnalyticsViewModel.dnaViewed: $it")
        // Logs the state, then records the DNA-viewed event.
        AnalyticEvent.logEvent(it)
    }
}
