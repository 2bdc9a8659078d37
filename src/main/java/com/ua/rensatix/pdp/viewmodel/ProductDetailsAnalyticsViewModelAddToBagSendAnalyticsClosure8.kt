package com.ua.rensatix.pdp.viewmodel

import com.ua.rensatix.common.log.AddToBagEventAction
import com.ua.rensatix.common.log.AnalyticEvent
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure8 : Consumer<AddToBagEventAction> {
    override fun accept(it: AddToBagEventAction) {
        Timber.i("ProductDetailsAnalyticsViewModel.addToBagSendAnalytics.adobe: $it")
        // Logs, then hands the action to the shared analytics logger.
        AnalyticEvent.logEvent(it)
    }
}
