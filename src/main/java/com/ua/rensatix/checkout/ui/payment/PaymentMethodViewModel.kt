package com.ua.rensatix.checkout.ui.payment

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.models.PayPalToken
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.models.AddressItem
import com.ua.rensatix.checkout.ui.models.CreditCardType
import com.ua.rensatix.checkout.ui.models.PaymentCardItem
import com.ua.rensatix.checkout.ui.payment.GetPayPalCheckoutResultUseCase.PayPalCheckoutResult
import com.ua.rensatix.checkout.ui.payment.cards.GetAvailableCreditCardsFlowUseCase
import com.ua.rensatix.checkout.ui.payment.cards.GetBillingAddressesFlowUseCase
import com.ua.rensatix.checkout.ui.utils.getCreditCardType
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.CheckoutAnalyticsEvents
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import timber.log.Timber

/**
 * ViewModel for the payment method feature.
 *
 * This ViewModel is responsible for handling the logic related to the payment method screen,
 * including fetching the basket, updating the basket with payment information, and performing
 * PayPal authorization.
 *
 * @param basketRepos The repository for basket-related operations, defaulting to an instance from [BasketRepositoryProvider].
 * @param getPayPalCheckoutResultUseCase The use case for handling PayPal authorization, defaulting to an instance from [GetPayPalCheckoutResultUseCase].
 * @param getBillingAddressesFlow The use case for fetching billing addresses, defaulting to an instance from [GetBillingAddressesFlowUseCase].
 * @param getAvailableCreditCardsFlow The use case for fetching available credit cards, defaulting to an instance from [GetAvailableCreditCardsFlowUseCase].
 * @param dispatcher The dispatcher provider for coroutines, defaulting to [DispatcherProviderImpl].
 */
class PaymentMethodViewModel(
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val getPayPalCheckoutResultUseCase: GetPayPalCheckoutResultUseCase = GetPayPalCheckoutResultUseCase(),
    getBillingAddressesFlow: GetBillingAddressesFlowUseCase = GetBillingAddressesFlowUseCase(),
    getAvailableCreditCardsFlow: GetAvailableCreditCardsFlowUseCase = GetAvailableCreditCardsFlowUseCase(),
    dispatcher: DispatcherProvider = DispatcherProviderImpl(),
) : ViewModel() {

    private var basketId: String? = null
    private var fallbackBillingAddressId: String? = null
    private var customerEmail: String? = null
    private var hasGiftCardPayments: Boolean = false
    private var isMissingShippingAddress: Boolean = false
    private var klarnaSavedPaymentId: String? = null

    /**
     * Data class representing the state of the view.
     *
     * @param creditCardTitleRes The string resource for the credit card title.
     * @param cardLastFourDigits The last four digits of the credit card.
     * @param creditCardType The type of the credit card.
     * @param klarnaInstallmentsValue The value of the Klarna installments.
     * @param displayKlarna Whether to display the Klarna payment option.
     * @param displayPaypal Whether to display the PayPal payment option.
     * @param isPaypalAuthorized Whether PayPal has been authorized.
     * @param isSelectOrAddBillingAddressVisible Whether the option to select or add a billing address is visible.
     * @param isLoading Whether the UI is in a loading state.
     */
    data class ViewState(
        @StringRes val creditCardTitleRes: Int = R.string.add_a_new_card,
        val cardLastFourDigits: String? = null,
        val creditCardType: CreditCardType = CreditCardType.Unknown,
        val klarnaInstallmentsValue: String = "",
        val displayKlarna: Boolean = false,
        val displayPaypal: Boolean = false,
        val isPaypalAuthorized: Boolean = false,
        val isSelectOrAddBillingAddressVisible: Boolean = false,
        val isLoading: Boolean = false,
    )

    private val _viewStateFlow = MutableStateFlow(ViewState())
    val viewStateFlow: StateFlow<ViewState> = _viewStateFlow

    /**
     * Sealed interface for view events.
     */
    sealed interface ViewEvent {

        /**
         * View event to show an alert dialog.
         *
         * @param title The string resource for the dialog title.
         * @param message The string resource for the dialog message.
         * @param positiveButton The string resource for the positive button text.
         * @param continueWithAuthorization Whether to continue with authorization.
         */
        data class ShowAlertDialog(
            @StringRes val title: Int? = null,
            @StringRes val message: Int,
            @StringRes val positiveButton: Int,
            val continueWithAuthorization: Boolean = false,
        ) : ViewEvent

        data class ShowSnackBar(
            @StringRes val messageRes: Int,
        ) : ViewEvent

        data object PaypalAuthorized : ViewEvent
        data object KlarnaSelected : ViewEvent
    }

    /**
     * This flow has no replay and no buffer. emit suspends until the current collectors receive
     * the event, and an event emitted while nobody collects is lost.
     */
    private val _viewEventFlow = MutableSharedFlow<ViewEvent>()
    val viewEventFlow: SharedFlow<ViewEvent> = _viewEventFlow

    init {
        val basketFlow = basketRepos
            .basketDtoObservable
            .asFlow()
            .distinctUntilChanged()
        // A state is produced only after all three flows have emitted at least once. After that,
        // any of them emitting rebuilds the state from the latest values.
        combine(
            PaymentMethodViewModelSpecialInlinedMapNotNullClosure(basketFlow),
            getBillingAddressesFlow(),
            getAvailableCreditCardsFlow(),
        ) { basket: BasketDTO, billingAddresses: List<AddressItem>, availableCreditCards: List<PaymentCardItem> ->
            basketId = basket.id

            val customerInfo = basket.customerInfo
            customerEmail = customerInfo?.email
            // The customer's default billing address is preferred, then the id of the first saved
            // address. The value is null when the basket has no customer info or no addresses.
            fallbackBillingAddressId = customerInfo?.let {
                it.defaultBillingAddress ?: it.addresses.firstOrNull()?.id
            }
            klarnaSavedPaymentId = basket.klarnaPaymentMethod?.savedPaymentId

            val shippingAddress = basket.nonEGiftCardShipment?.shippingAddress
            // This flag is checked by onPaypal before starting PayPal. Only the shipment that is
            // not an e-gift card is considered.
            isMissingShippingAddress = shippingAddress == null

            hasGiftCardPayments = basket.giftCardPayments.isNotEmpty()

            // Only the first credit card payment drives the card title, last four digits and card
            // type.
            val creditCardPayment = basket.ccCardPayments.firstOrNull()
            val paymentCard = creditCardPayment?.paymentCard
            val netTotal = basket.netTotal
            // Klarna splits the net total into four installments. For example, a net total of
            // 100.0 with currency "USD" becomes "$25.00". A zero or negative total leaves the text
            // empty.
            val installmentsValue = if (netTotal > 0) {
                (netTotal / 4).formatCurrency(basket.currency)
            } else {
                ""
            }
            val isBillingAddressSelected = billingAddresses.any { it.isSelected }
            val isCardSelected = availableCreditCards.any { it.isSelected }
            // The billing address prompt appears only when a card is selected but no billing
            // address is selected.
            val isSelectOrAddBillingAddressVisible = !isBillingAddressSelected && isCardSelected

            // The loading flag is left as it is.
            viewStateFlow.value.copy(
                creditCardTitleRes = if (availableCreditCards.isNotEmpty()) R.string.select_a_card else R.string.add_a_new_card,
                cardLastFourDigits = paymentCard?.lastFour,
                creditCardType = paymentCard?.getCreditCardType() ?: CreditCardType.Unknown,
                klarnaInstallmentsValue = installmentsValue,
                displayKlarna = basket.displayKlarna(),
                displayPaypal = basket.displayPaypal(),
                isPaypalAuthorized = basket.paypalPaymentMethod?.payPal?.valid == true,
                isSelectOrAddBillingAddressVisible = isSelectOrAddBillingAddressVisible,
            )
        }
            .flowOn(dispatcher.default)
            .onEach(PaymentMethodViewModelClosure2(viewStateFlow))
            .launchIn(viewModelScope)
    }

    private fun BasketDTO.displayKlarna(): Boolean {
        if (uiHints.paymentKlarnaHide) {
            return false
        }
        val toDouble = amounts.orderTotal.toDouble()
        // Klarna is offered only when the order total is between 10.0 and 1000.0, both ends
        // included.
        if (toDouble !in 10.0..1000.0) {
            return false
        }
        // Klarna is hidden when any line item is a gift card or an e-gift card.
        return lineItems.none { it.product.isEGiftCard || it.product.isGiftCard }
    }

    private fun BasketDTO.displayPaypal(): Boolean {
        if (uiHints.paymentPayPalHide) {
            return false
        }
        // PayPal is hidden only for e-gift card items. Physical gift cards still allow PayPal.
        return lineItems.none { it.product.isEGiftCard }
    }

    private fun Double.formatCurrency(currency: String?): String {
        // Formatting always uses US conventions. Only the currency symbol follows the basket
        // currency, so "EUR" gives "€25.00".
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
        if (currency != null) {
            // Currency.getInstance throws for a code that is not a known ISO 4217 currency. Here
            // that exception would end the combined state flow.
            currencyFormat.currency = Currency.getInstance(currency)
        }

        return currencyFormat.format(this)
    }

    /**
     * Authorizes PayPal payment.
     */
    fun authorizePayPal() {
        Timber.d("PaymentMethodViewModel.authorizePayPal: ")
        viewModelScope.launch {
            // Loading is shown from the Klarna removal through the end of the PayPal update.
            _viewStateFlow.update { it.copy(isLoading = true) }

            // Remove a Klarna payment saved to the basket before continuing with PayPal.
            klarnaSavedPaymentId?.let {
                // A failed Klarna removal is only logged. The PayPal flow continues either way.
                basketRepos
                    .removeFromBasket(BasketInput.Remove.PaymentInstrument(it))
                    ?.let { removal ->
                        runCatching {
                            removal.await()
                        }.onSuccess {
                            Timber.d("PaymentMethodViewModel.authorizePayPal: successfully removed klarna")
                        }.onFailure { error ->
                            Timber.e(error, "PaymentMethodViewModel.authorizePayPal: failed to remove klarna")
                        }
                    }
            }

            // The same alert is reused for a missing token, a missing checkout result, a failed
            // basket update and a non-cancelled failure.
            val defaultGenericAlertDialogE = ViewEvent.ShowAlertDialog(
                title = R.string.paypal_error,
                message = R.string.paypal_error_message,
                positiveButton = android.R.string.ok,
            )

            val payPalTokenSingle = basketRepos.getPayPalToken()
            // Any failure while fetching the token is treated like a missing token, and leads to
            // the generic PayPal alert.
            val payPalToken = runCatching { payPalTokenSingle.await() }
                .getOrNull()
                ?.token

            if (payPalToken == null) {
                _viewEventFlow.emit(defaultGenericAlertDialogE)
            } else {
                val result = getPayPalCheckoutResultUseCase(payPalToken)
                if (result == null) {
                    _viewEventFlow.emit(defaultGenericAlertDialogE)
                } else {
                    Timber.d("PaymentMethodViewModel.authorizePayPal: $result")
                    when (result) {
                        is PayPalCheckoutResult.Success -> {
                            val payPalUpdate = basketRepos
                                .updateBasket(
                                    BasketInput.Update.PayPal(
                                        basketId,
                                        customerEmail.orEmpty(),
                                        result.payerId,
                                        result.orderId,
                                    ),
                                )
                            runCatching {
                                payPalUpdate.await()
                            }.onSuccess {
                                _viewEventFlow.emit(ViewEvent.PaypalAuthorized)
                            }.onFailure {
                                _viewEventFlow.emit(defaultGenericAlertDialogE)
                            }
                        }

                        is PayPalCheckoutResult.Failure -> {
                            // After a failed or cancelled PayPal checkout, the billing address is
                            // set back to the fallback address. The outcome of that update is
                            // swallowed by runCatching and never reported.
                            fallbackBillingAddressId?.let {
                                basketRepos
                                    .updateBasket(BasketInput.Update.BillingAddress(it, false))
                                    ?.let { billingUpdate ->
                                        runCatching { billingUpdate.await() }
                                    }
                            }
                            // A cancelled checkout closes quietly. Every other failure shows the
                            // generic alert.
                            if (result is PayPalCheckoutResult.Failure.Cancelled) {
                                // no behaviour
                            } else {
                                _viewEventFlow.emit(defaultGenericAlertDialogE)
                            }
                        }

                        else -> Unit
                    }
                }
            }
            // Every path through the PayPal flow reaches this line, so loading is always cleared
            // here.
            _viewStateFlow.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Initiates the PayPal payment process.
     */
    fun onPaypal() {
        Timber.d("PaymentMethodViewModel.onPaypal: ")
        viewModelScope.launch {
            _viewStateFlow.update { it.copy(isLoading = true) }
            when {
                // The missing shipping address check comes first. A gift card basket without a
                // shipping address still gets the shipping dialog.
                isMissingShippingAddress -> {
                    _viewEventFlow.emit(
                        ViewEvent.ShowAlertDialog(
                            title = R.string.shipping_address_required,
                            message = R.string.please_select_a_shipping_address_checkout,
                            positiveButton = android.R.string.ok,
                        ),
                    )
                }

                // With gift card payments the user must confirm first. The dialog carries
                // continueWithAuthorization so the screen can call authorizePayPal afterwards.
                hasGiftCardPayments -> {
                    _viewEventFlow.emit(
                        ViewEvent.ShowAlertDialog(
                            message = R.string.paypal_gift_card_message,
                            positiveButton = R.string.continue_text,
                            continueWithAuthorization = true,
                        ),
                    )
                }

                else -> {
                    // authorizePayPal only launches its own coroutine and returns at once.
                    // Returning here skips the loading reset below, because authorizePayPal sets
                    // and clears the loading flag itself.
                    return@launch authorizePayPal()
                }
            }
            _viewStateFlow.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Selects Klarna as the payment method in the basket.
     */
    fun selectKlarnaInBasket() {
        viewModelScope.launch {
            _viewStateFlow.update { it.copy(isLoading = true) }
            // basketId stays null until the combined flow in init has handled at least one basket.
            val id = basketId ?: return@launch
            val klarnaUpdate = basketRepos
                .updateBasket(
                    BasketInput.Update.Klarna(id, null),
                ) ?: return@launch
            runCatching {
                klarnaUpdate.await()
            }.onSuccess {
                AnalyticEvent.logEvent(CheckoutAnalyticsEvents.KlarnaSelected())
                _viewEventFlow.emit(ViewEvent.KlarnaSelected)
                // A successful update returns from the coroutine at this point, so the snackbar
                // below is only shown when the update fails.
                return@launch
            }
            _viewEventFlow.emit(ViewEvent.ShowSnackBar(R.string.oops_something_went_wrong))
            _viewStateFlow.update { it.copy(isLoading = false) }
        }
    }

    companion object
}
