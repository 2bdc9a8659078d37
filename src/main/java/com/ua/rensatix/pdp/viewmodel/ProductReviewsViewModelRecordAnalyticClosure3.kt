package com.ua.rensatix.pdp.viewmodel

import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ProductDetailReview

import io.reactivex.rxjava3.functions.Consumer

/**
 * Sends each review analytics item as an analytic event.
 */
object ProductReviewsViewModelRecordAnalyticClosure3: Consumer<ProductDetailReview> {
    override fun accept(it: ProductDetailReview) = AnalyticEvent.logEvent(it)
}
