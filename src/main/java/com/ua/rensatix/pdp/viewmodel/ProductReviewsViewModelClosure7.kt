package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Error handler for the bulk ratings stream that logs a wrapped review error.
 */
object ProductReviewsViewModelClosure7: Consumer<Throwable> {
    override fun accept(it: Throwable) = Timber.e(BVProductReviewsError("ProductReviewsViewModel.bulkRatingsResponseObservable:", it))
}
