package com.ua.rensatix.pdp.viewmodel

import com.ua.rensatix.common.app.ShopApplication
import io.branch.referral.util.BranchEvent
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelClosure7 : Consumer<BranchEvent> {
    override fun accept(event: BranchEvent) {
        Timber.i("ProductDetailsAnalyticsViewModel.BranchEvent: $event")
        // Sending needs an application context; the shared application instance is used so no
        // screen context is held.
        event.logEvent(ShopApplication.applicationInstance)
    }
}
