package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Error handler for the review analytics stream that logs the throwable.
 */
object ProductReviewsViewModelRecordAnalyticClosure4: Consumer<Throwable> {
    override fun accept(it: Throwable) = Timber.e(it, "ProductReviewsViewModel.reviewAnalyticsObservable: ")
}
