package com.ua.rensatix.pdp.viewmodel

import com.ua.rensatix.common.log.ProductDetailReview

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Debug logs each review analytics item emitted by the stream, before or alongside sending it.
 */
object ProductReviewsViewModelRecordAnalyticClosure2: Consumer<ProductDetailReview> {
    override fun accept(it: ProductDetailReview) = Timber.d("ProductReviewsViewModel.reviewAnalyticsObservable: $it")
}
