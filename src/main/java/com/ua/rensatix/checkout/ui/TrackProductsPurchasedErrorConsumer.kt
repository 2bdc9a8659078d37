package com.ua.rensatix.checkout.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs a failed purchase-tracking call; the error does not reach the caller.
 */
internal object TrackProductsPurchasedErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "ShopCheckoutAnalyticsViewModel.trackProductsPurchased: ")
    }
}
