package com.ua.rensatix.pdp.viewmodel

import com.bazaarvoice.bvandroidsdk.BulkRatingsResponse
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException

import timber.log.Timber

/**
 * Bazaarvoice callback for the bulk ratings request: successful responses are pushed into the view
 * model's subject, and failures are only logged, never re-emitted.
 */
class ProductReviewsViewModelClosure2x4(private val viewModel: ProductReviewsViewModel): ConversationsDisplayCallback<BulkRatingsResponse> {
    override fun onSuccess(analyticsResponse: BulkRatingsResponse) = viewModel._bulkRatingsResponseSubject.onNext(analyticsResponse)
    override fun onFailure(exception: ConversationsException) = Timber.e(BVProductReviewsError("ProductReviewViewModel.BulkRatingsRequest:", exception))
}
