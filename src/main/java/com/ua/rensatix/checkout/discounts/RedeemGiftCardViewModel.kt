package com.ua.rensatix.checkout.discounts

import android.text.method.PasswordTransformationMethod
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.apollo.CheckoutUacapiError
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import timber.log.Timber

class RedeemGiftCardViewModel(
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    dispatchers: DispatcherProvider = DispatcherProviderImpl(),
) : ViewModel() {

    interface ViewEvent {
        sealed interface ShowDialog : ViewEvent {
            data class Internal(
                @StringRes val messageRes: Int,
            ) : ShowDialog

            data class External(
                val message: String,
            ) : ShowDialog
        }

        data object ClearInputFields : ViewEvent
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val giftCardNumber: InputFieldState = InputFieldState(),
        val giftCardPin: InputFieldState = InputFieldState(),
        val isApplyEnabled: Boolean = false,
        val appliedGiftCards: List<AppliedGiftCard> = emptyList(),
        val viewEvent: ViewEvent? = null,
    )

    data class InputFieldState(
        val isToggleIconVisible: Boolean = false,
        val transformationMethod: PasswordTransformationMethod? = null,
    )

    /**
     * One instance is shared by both fields. A field shows it when masked and null when unmasked.
     */
    private val passwordTransformationMethod = PasswordTransformationMethod()

    /**
     * Raw input and focus/mask flags are kept outside ViewState. refresh() derives the visible
     * state from them, so every setter must call it.
     */
    private var giftCardNumber = ""
    private var isNumberFocused = false
    private var isNumberMasked = true

    private var giftCardPin = ""
    private var isPinFocused = false
    private var isPinMasked = true

    private val _viewStateFlow = MutableStateFlow(ViewState())
    private val viewStateFlow: Flow<ViewState> = _viewStateFlow

    /**
     * Events live inside the state, so one stays pending and is re-emitted to every new collector
     * until clearViewEvent() runs. An equal event set twice in a row is not re-emitted, because
     * StateFlow drops equal values.
     */
    private val viewEventFlow = viewStateFlow.mapNotNull { it.viewEvent }

    init {
        RedeemGiftCardViewModelSpecialInlinedMapClosure(basketRepos.basketDtoObservable.asFlow())
            .flowOn(dispatchers.default)
            .onEach { giftCards ->
                _viewStateFlow.update {
                    // Every basket emission clears isLoading, so the spinner can stop before the
                    // add or remove call finishes.
                    it.copy(
                        isLoading = false,
                        appliedGiftCards = giftCards,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun refresh() {
        // The field states are copied from the old state, not rebuilt, so only the two computed
        // properties change.
        _viewStateFlow.update { oldState ->
            oldState.copy(
                giftCardNumber = oldState.giftCardNumber.copy(
                    isToggleIconVisible = isNumberFocused && giftCardNumber.isNotEmpty(),
                    transformationMethod = if (isNumberMasked || !isNumberFocused) {
                        passwordTransformationMethod
                    } else {
                        null
                    }
                ),
                giftCardPin = oldState.giftCardPin.copy(
                    isToggleIconVisible = isPinFocused && giftCardPin.isNotEmpty(),
                    transformationMethod = if (isPinMasked || !isPinFocused) {
                        passwordTransformationMethod
                    } else {
                        null
                    }
                ),
                isApplyEnabled = giftCardNumber.length >= 16 && giftCardPin.length >= 4,
            )
        }
    }

    /**
     * The current number and PIN are sent as entered. The Apply gate in refresh() is the only
     * length check.
     */
    fun addGiftCardToBasket() {
        Timber.d("RedeemGiftCardViewModel.addGiftCardToBasket: ")
        viewModelScope.launch {
            _viewStateFlow.update { it.copy(isLoading = true) }

            // runCatching also catches CancellationException, so a cancelled call is handled like
            // any other failure.
            val result = runCatching {
                basketRepos.updateBasket(BasketInput.Update.GiftCard(giftCardNumber, giftCardPin)).await()
            }

            if (result.isSuccess) {
                Timber.d("RedeemGiftCardViewModel.addGiftCardToBasket: ")
                // ClearInputFields lets the view clear its text fields. The stored number and PIN
                // stay unchanged until the setters are called again.
                _viewStateFlow.update {
                    it.copy(
                        isLoading = false,
                        viewEvent = ViewEvent.ClearInputFields,
                    )
                }
            }

            result.exceptionOrNull()?.let {
                Timber.e(it, "RedeemGiftCardViewModel.addGiftCardToBasket: ")

                // A UacapiApolloException with a null errorMessage produces a dialog with empty
                // text. Only exceptions of other types fall back to the generic string resource.
                val event = when (it) {
                    is UacapiApolloException -> ViewEvent.ShowDialog.External(it.errorMessage.orEmpty())
                    is CheckoutUacapiError -> ViewEvent.ShowDialog.External(it.uacapiMessage)
                    else -> ViewEvent.ShowDialog.Internal(R.string.generic_error)
                }

                _viewStateFlow.update {
                    it.copy(
                        isLoading = false,
                        viewEvent = event,
                    )
                }
            }
        }
    }

    /**
     * The collector must call this after handling an event, or the event is delivered again.
     */
    fun clearViewEvent() {
        _viewStateFlow.update { it.copy(viewEvent = null) }
    }

    fun getViewEventFlow(): Flow<ViewEvent> = viewEventFlow

    fun getViewStateFlow(): Flow<ViewState> = viewStateFlow

    fun removeGiftCardFromBasket(savedPaymentId: String) {
        Timber.d("RedeemGiftCardViewModel.removeGiftCardFromBasket: ")
        viewModelScope.launch {
            _viewStateFlow.update { it.copy(isLoading = true) }

            val result = runCatching {
                basketRepos
                    .removeFromBasket(BasketInput.Remove.PaymentInstrument(savedPaymentId))
                    .await()
            }

            if (result.isSuccess) {
                Timber.d("RedeemGiftCardViewModel.removeGiftCardFromBasket: ")
            }

            result.exceptionOrNull()?.let {
                Timber.e(it, "RedeemGiftCardViewModel.removeGiftCardFromBasket: ")
            }

            // On success this is null, so a successful removal also clears any pending event. The
            // updated card list arrives through the basket observable in init.
            val dialogEvent = if (result.isFailure) {
                ViewEvent.ShowDialog.Internal(R.string.issue_removing_gift_card)
            } else {
                null
            }

            _viewStateFlow.update { it.copy(isLoading = false, viewEvent = dialogEvent) }
        }
    }

    fun setGiftCardNumber(number: String) {
        giftCardNumber = number
        refresh()
    }

    fun setGiftCardNumberFocus(isFocused: Boolean) {
        isNumberFocused = isFocused
        refresh()
    }

    fun setGiftCardPin(pin: String) {
        giftCardPin = pin
        refresh()
    }

    fun setGiftCardPinFocus(isFocused: Boolean) {
        isPinFocused = isFocused
        refresh()
    }

    fun toggleNumberVisibility() {
        isNumberMasked = !isNumberMasked
        refresh()
    }

    fun togglePinVisibility() {
        isPinMasked = !isPinMasked
        refresh()
    }

    private companion object
}
