package com.ua.rensatix.pdp.viewmodel

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ua.rensatix.firebase.FirebaseAnalyticWrapper
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure2 : Consumer<Bundle> {
    override fun accept(it: Bundle) {
        Timber.i("ProductDetailsAnalyticsViewModel.addToBagSendAnalytics.fireBase: $it")
        // Sends the bundle as the standard add-to-cart event.
        FirebaseAnalyticWrapper.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, it)
    }
}
