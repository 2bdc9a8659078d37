package com.ua.rensatix.pdp.viewmodel

import com.ua.rensatix.common.app.ShopApplication
import io.branch.referral.util.BranchEvent
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure5 : Consumer<BranchEvent> {
    override fun accept(event: BranchEvent) {
        Timber.i("ProductDetailsAnalyticsViewModel.addToBagSendAnalytics.branchEvent: $event")
        // Uses the application instance as the context for sending.
        event.logEvent(ShopApplication.applicationInstance)
    }
}
