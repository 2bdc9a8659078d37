package com.ua.rensatix.pdp.viewmodel

import com.ua.rensatix.common.log.AddToBagEventAction
import io.reactivex.rxjava3.functions.BiFunction

object ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure7 :
    BiFunction<ProductDetailsAnalyticsViewModel.AnalyticsFullData, Boolean, AddToBagEventAction> {
    override fun apply(
        analyticsFullData: ProductDetailsAnalyticsViewModel.AnalyticsFullData, isFavorite: Boolean
    ): AddToBagEventAction {
        // Only the variant is needed; product details are ignored.
        val (_, variant) = analyticsFullData
        // The favorite flag travels with the variant so the event reflects the current favorite
        // state.
        return AddToBagEventAction(isFavorite, variant)
    }
}
