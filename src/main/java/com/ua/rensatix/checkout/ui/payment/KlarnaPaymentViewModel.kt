package com.ua.rensatix.checkout.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import timber.log.Timber

class KlarnaPaymentViewModel(
    private val basketId: String,
    internal val klarnaSavedPaymentId: String,
    internal val basketRepos: BasketRepos =
        BasketRepositoryProvider.instance,
    dispatcherProvider: DispatcherProvider = DispatcherProviderImpl(),
) : ViewModel() {
    /**
     * Holds at most one pending event; a newer update replaces an event that has not been
     * collected yet.
     */
    internal val _viewStateFlow: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    val viewEventFlow: Flow<ViewEvent> = _viewStateFlow
        .map { it.viewEvent }
        .distinctUntilChanged()
        .filterNotNull()
        .flowOn(dispatcherProvider.default)

    /**
     * Clears the pending event so the next identical event passes distinctUntilChanged and is
     * delivered again.
     */
    fun consumeEvent() {
        viewModelScope.launch {
            _viewStateFlow.update {
                it.copy(
                    viewEvent = null,
                )
            }
        }
    }

    fun onKlarnaAuthorized(token: String) {
        viewModelScope.launch {
            runCatching {
                // Stores the Klarna authorization token on the basket; KlarnaAuthorized is emitted
                // only after this update completes.
                basketRepos.updateBasket(BasketInput.Update.Klarna(basketId, token)).await()
            }
                .onSuccess {
                    _viewStateFlow.update { it.copy(viewEvent = ViewEvent.KlarnaAuthorized) }
                }
                .onFailure {
                    Timber.e("KlarnaPaymentViewModel.onKlarnaAuthorized - Failed to get basket: ")
                    // Any failure of the basket update, including a thrown exception, is reported
                    // as an authorization failure.
                    _viewStateFlow.update { it.copy(viewEvent = ViewEvent.FailedToAuthorizeKlarna) }
                }
        }
    }

    fun onKlarnaError(error: KlarnaPaymentsSDKError) {
        viewModelScope.launch {
            Timber.e("KlarnaPaymentViewModel.onKlarnaError - A Klarna error occurred: $error")
            // Only "Authorize" maps to an authorization failure; "Initialize", "Load" and any
            // other action all end as FailedToInitializeKlarna, but only the first two remove the
            // saved payment instrument.
            val newEvent: ViewEvent =
                when (error.action) {
                    "Authorize" ->
                        ViewEvent.FailedToAuthorizeKlarna

                    "Initialize", "Load" -> {
                        // Remove the saved Klarna payment instrument from the basket
                        runCatching {
                            // A failed removal is only logged; the view still receives
                            // FailedToInitializeKlarna.
                            basketRepos.removeFromBasket(
                                BasketInput.Remove.PaymentInstrument(
                                    klarnaSavedPaymentId,
                                ),
                            ).await()
                        }
                            .onFailure {
                                Timber.e(it, "KlarnaPaymentViewModel.onKlarnaError")
                            }
                        ViewEvent.FailedToInitializeKlarna
                    }

                    else ->
                        ViewEvent.FailedToInitializeKlarna
                }
            _viewStateFlow.update { it.copy(viewEvent = newEvent) }
        }
    }

    data class ViewState(
        val viewEvent: ViewEvent? = null,
    )

    sealed interface ViewEvent {
        data object KlarnaAuthorized : ViewEvent

        data object FailedToInitializeKlarna : ViewEvent

        data object FailedToAuthorizeKlarna : ViewEvent
    }

    class Factory(
        private val basketId: String,
        private val klarnaSavedPaymentId: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(KlarnaPaymentViewModel::class.java)) {
                return KlarnaPaymentViewModel(
                    basketId,
                    klarnaSavedPaymentId,
                ) as T
            }
            // Any ViewModel class other than KlarnaPaymentViewModel or its supertypes is rejected.
            throw IllegalArgumentException(
                "AddressViewModel.Factory:${modelClass.simpleName}",
            )
        }
    }

    companion object
}
