package com.ua.rensatix.customer.cancelorder

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ua.zenvenix.ecomm.models.CancelOrderReason
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.R
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Performs the task of submitting the request to cancel an order.
 *
 * Use of this class can be:
 *
 * 1. Collect of [viewStateFlow]
 * 2. Call [setReason] any number of times to set the reason for cancellation.
 * 3. Call [setComment] any number of times to set the comment to be sent with the cancellation
 *    request.
 * 4. Call [submit] to submit the cancellation request.
 */
class CancelOrderSubmissionViewModel(

    // The number of the order to be cancelled.
    private val orderNumber: String,

    private val uacapi: Uacapi = CancelOrderSubmissionViewModelProvider.provideUacapi(),

    private val scheduler : Scheduler = CancelOrderSubmissionViewModelProvider.provideScheduler(),

    private val dispatcher : CoroutineDispatcher = CancelOrderSubmissionViewModelProvider.provideDispatcher()

) : ViewModel() {

    /**
     * Could be one of:
     *
     * - [CancelOrderReason].CHANGED_MIND
     * - [CancelOrderReason].WRONG_ITEM_ORDERED
     * - [CancelOrderReason].INCORRECT_SHIPPING_ADDRESS
     * - [CancelOrderReason].FORGOT_GIFT_CARD_OR_PROMO_CODE
     * - [CancelOrderReason].OTHER
     */
    var cancelOrderReason: CancelOrderReason? = null
        /**
         * Null until setReason is called; submit refuses to send while it is null.
         */
        private set

    /**
     * The feedback comment to be added as part of the cancellation request. Can be empty.
     */
    var feedbackComment: String = ""
        /**
         * Sent as is with the request, so an empty string means no comment.
         */
        private set

    /**
     * The when is exhaustive over the enum, so a new CancelOrderReason value fails compilation
     * until it is given a string.
     */
    private fun toStringResId(reason: CancelOrderReason) : Int {
        return when(reason) {
            CancelOrderReason.CHANGED_MIND -> R.string.cancel_reason_changed_mind
            CancelOrderReason.WRONG_ITEM_ORDERED -> R.string.cancel_reason_wrong_item_ordered
            CancelOrderReason.INCORRECT_SHIPPING_ADDRESS -> R.string.cancel_reason_shipping_address
            CancelOrderReason.FORGOT_GIFT_CARD_OR_PROMO_CODE -> R.string.cancel_reason_missing_gc_or_promo
            CancelOrderReason.OTHER -> R.string.cancel_reason_other
        }
    }

    /**
     * Backing flow to which the view states are emitted.
     */
    private val _viewStateMutableFlow = MutableSharedFlow<ViewState>()

    /**
     * The view state flow that the UI collects from.
     */
    val viewStateFlow: SharedFlow<ViewState> = _viewStateMutableFlow.onSubscription {
        cancelOrderReason?.let { emit(ViewState.Reason(toStringResId(it))) }
        emit(ViewState.Feedback(feedbackComment))
    }

    /**
     * Emits [state] to [viewStateFlow] from the view model scope.
     */
    private fun updateViewState(state: ViewState) {
        // The current reason and comment are sent to each collector when it subscribes; other
        // states are not replayed, so a recreated screen does not open the result again.
        viewModelScope.launch {
            _viewStateMutableFlow.emit(state)
        }
    }

    /**
     * Sets the feedback [comment]. Can be empty.
     */
    fun setComment(comment: String) {
        feedbackComment = comment
        // The reason or comment is stored synchronously, so submit sees it at once even if the
        // view state has not been emitted yet.
        viewModelScope.launch(dispatcher) {
            updateViewState(ViewState.Feedback(comment))
        }
    }

    /**
     * Sets the [reason] for cancelling the order.
     */
    fun setReason(reason: CancelOrderReason) {
        cancelOrderReason = reason
        viewModelScope.launch(dispatcher) {
            updateViewState(ViewState.Reason(toStringResId(reason)))
        }
    }

    /**
     * Submit the request to cancel the order.
     */
    fun submit() {
        // Set a default error that will be sent to the UI if the [cancelOrderReason] is null
        var viewState : Single<ViewState> = Single.just(ViewState.NoReasonProvidedError)

        // Proceed with submission of the cancel order request only if [cancelOrderReason] has a value
        cancelOrderReason?.let { cancelReason ->
            viewState =
                uacapi.cancelOrder(orderNumber, cancelReason, feedbackComment)
                    .subscribeOn(scheduler)
                    .map<ViewState> { ViewState.SubmissionResult(it) }
                    .doOnSubscribe { updateViewState(ViewState.Submitting) }
        }
        // A null reason emits NoReasonProvidedError without calling the API. The Disposable is not
        // kept, so leaving the screen does not cancel an in-flight request. Errors from
        // cancelOrder are logged and reported to the UI as a failed SubmissionResult.
        viewState.subscribe({ updateViewState(it) },
            {
                Timber.e(it, "CancelOrderSubmissionViewModel.submit")
                updateViewState(ViewState.SubmissionResult(false))
            })
    }

    /**
     * All of the information to be sent to the UI to be displayed related
     * to order cancellation.
     */
    sealed interface ViewState {
        data class Reason(@StringRes val reasonId : Int) : ViewState
        data class Feedback(val comment : String) : ViewState
        /**
         * Carries the Boolean returned by cancelOrder.
         */
        data class SubmissionResult(val success : Boolean) : ViewState
        object Submitting : ViewState
        object NoReasonProvidedError : ViewState
    }

    class Factory(private val orderNumber: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this class or a supertype is accepted; any other requested class throws instead
            // of being built.
            if (modelClass.isAssignableFrom(CancelOrderSubmissionViewModel::class.java)) {
                // The default uacapi, scheduler and dispatcher are used here; the constructor
                // overrides are for callers that build the view model directly.
                return CancelOrderSubmissionViewModel(orderNumber) as T
            } else {
                throw IllegalArgumentException(
                    "CancelOrderSubmissionViewModel.Factory:" + modelClass.simpleName)
            }
        }
    }
}
