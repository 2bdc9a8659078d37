package com.ua.rensatix.customer.viewmodel

import com.bazaarvoice.bvandroidsdk.BulkRatingsResponse
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import timber.log.Timber

class OrderDetailViewModelClosure2x2 internal constructor(
    private val viewModel: OrderDetailViewModel
) : ConversationsDisplayCallback<BulkRatingsResponse> {
    /**
     * Failures are only logged; the review statistics subject receives nothing.
     */
    override fun onFailure(exception: ConversationsException) {
        Timber.e(exception, "OrderDetailViewModel.bazaarVoiceClient.onFailure: ")
    }

    override fun onSuccess(analyticsResponse: BulkRatingsResponse) {
        Timber.d("OrderDetailViewModel.bazaarVoiceClient.onSuccess: ")
        // Pushes one statistics entry per result, in response order, onto the view model's review
        // statistics stream.
        viewModel.reviewStatisticsSubject.onNext(analyticsResponse.results.map { it.productStatistics })
    }
}
