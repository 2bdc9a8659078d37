package com.ua.rensatix.checkout.ui.payment.cards

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ua.tordano.tokenization.ui.AurusSessionResult
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ShippingAddressRepos
import com.ua.rensatix.checkout.ShippingAddressReposProvider
import com.ua.rensatix.checkout.ui.models.AddressItem
import com.ua.rensatix.checkout.ui.models.PaymentCardItem
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitFirst
import timber.log.Timber

/**
 * [ViewModel] for the payment card list, backed by the basket and customer data sources
 */
@Suppress("SpellCheckingInspection")
class CardListViewModel(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    internal val basketRepos: BasketRepos = BasketRepositoryProvider.instance,
    internal val customerRepos: CustomerRepos = CustomerRepositoryProvider.instance,
    private val shippingAddressRepos: ShippingAddressRepos =
        ShippingAddressReposProvider.instance,
    internal val preferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component()
        .provideShopPreferenceManager(),
    private val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl(),
    getBillingAddressFlow: GetBillingAddressesFlowUseCase = GetBillingAddressesFlowUseCase(),
    getAvailableCreditCardsFlow: GetAvailableCreditCardsFlowUseCase =
        GetAvailableCreditCardsFlowUseCase(),
) : ViewModel() {

    internal var basketCcPayments: List<PaymentMethodDTO>? = null
    private var basketPaypalPaymentMethodId: String? = null
    private var klarnaSavedPaymentId: String? = null

    private var customerAddresses: List<AddressDTO>? = null
    internal var customerPaymentMethods: List<PaymentMethodDTO>? = null

    private var aurusUrl: String = ""

    internal val _viewStateFlow = MutableStateFlow(ViewState())
    val viewStateFlow = _viewStateFlow.asStateFlow()

    /**
     * Events come from viewStateFlow, so an event stays pending until clearViewEvent sets it to
     * null.
     */
    val viewEventFlow: Flow<ViewEvent> = CardListViewModelSpecialInlinedMapNotNullClosure(viewStateFlow)

    private var selectedCreditCard: PaymentCardItem? = null

    init {

        combine(
            CardListViewModelSpecialInlinedMapNotNullClosure2(basketRepos.basketDtoObservable.asFlow())
                .distinctUntilChanged(),
            CardListViewModelSpecialInlinedMapNotNullClosure3(customerRepos.customerObservable.asFlow())
                .distinctUntilChanged(),
            getBillingAddressFlow().distinctUntilChanged(),
            getAvailableCreditCardsFlow().distinctUntilChanged()
        ) { basket, customer, shippingAddresses, creditCards ->

            basketCcPayments = basket.ccCardPayments
            basketPaypalPaymentMethodId = basket.paypalPaymentMethod?.savedPaymentId
            klarnaSavedPaymentId = basket.klarnaPaymentMethod?.savedPaymentId

            customerPaymentMethods = customer.paymentMethods
            customerAddresses = customer.addresses

            // This runs on every combined emission, so each change to basket, customer, addresses
            // or cards requests a fresh Aurus session URL; a failure is only logged and keeps the
            // previous aurusUrl.
            refreshAurusToken().also { result ->
                result.onSuccess { aurusUrl ->
                    Timber.d("CardListViewModel.init.refreshAurusToken:$aurusUrl")
                }
                result.exceptionOrNull()?.let { error ->
                    Timber.e(error, "refreshAurusToken.init.refreshAurusToken")
                }
            }

            selectedCreditCard = creditCards.firstOrNull { it.isSelected }

            // The billing address picker shows only when a card is selected and no billing address
            // is; with no addresses at all, all() is true, so a selected card alone makes it
            // visible.
            val isSelectBillingAddressVisible = shippingAddresses.all { it.isSelected.not() } && selectedCreditCard != null

            Triple(creditCards, shippingAddresses, isSelectBillingAddressVisible)
        }.distinctUntilChanged()
            .flowOn(dispatcherProvider.default)
            .onEach { (card: List<PaymentCardItem>, billingAddresses: List<AddressItem>, isSelectBillingAddressVisible: Boolean) ->
                Timber.d("CardListVM.onEach, selected card: ${card.firstOrNull { it.isSelected }?.card?.lastFour}")
                // Any combined emission ends loading, which also clears loading left on by
                // onCardSelected or selectBillingAddress once the basket refreshes.
                _viewStateFlow.update {
                    it.copy(
                        cards = card,
                        billingAddresses = billingAddresses,
                        isSelectBillingAddressVisible = isSelectBillingAddressVisible,
                        isLoading = false
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns a boolean indicating whether or not any card in the current view state is a temporary payment
     * method - that is, one whose card token does not exist on the [CustomerDTO].
     */
    private suspend fun isTemporaryPaymentAdded(): Boolean {
        // Reads the latest customer value rather than the cached customerPaymentMethods, so the
        // check reflects the repository at call time.
        val customerCcTokens = customerRepos.customerObservable
            .awaitFirst()
            .getOrNull()?.paymentMethods?.mapNotNull {
                it.paymentCard?.cardToken
            }?.toHashSet() ?: emptySet()

        // If there are any credit cards which do not have a card token which exists
        // on the customer's DTO, then we treat this as a "temporary" one.
        return _viewStateFlow.value.cards.any {
            // A card with a null token is never in the set, so it counts as temporary; when the
            // customer has no payment methods every shown card counts as temporary.
            it.card.cardToken !in customerCcTokens
        }
    }

    /**
     * Stores the URL as a side effect so onAddNewCardClicked can read it; exceptions become a
     * failed Result instead of breaking the collecting flow.
     */
    internal suspend fun refreshAurusToken() : Result<String> = runCatching {
        uacapi.getAurusSessionUrl().await()
    }.onSuccess {
        Timber.d("CardListViewModel.refreshAurusToken:${it}")
        aurusUrl = it
    }

    /**
     * Removes the saved Klarna payment instrument from the basket, if there is one
     */
    internal suspend fun removeKlarnaFromBasket() {
        val basketData = klarnaSavedPaymentId?.let { klarnaSavedPaymentId ->
            basketRepos.removeFromBasket(
                BasketInput.Remove.PaymentInstrument(
                    id = klarnaSavedPaymentId
                )
            )
        }

        // Null means no Klarna instrument is saved in the basket or the repository gave nothing to
        // await, so there is nothing to remove.
        if (basketData == null) {
            Timber.e("KlarnaPaymentViewModel.onKlarnaError - Failed to get basket: ")
            return
        }

        try {
            // Removal errors are logged only; callers carry on as if Klarna were gone.
            basketData.await()
        } catch (t: Throwable) {
            Timber.e(t, "CardListViewModel.removeKlarnaFromBasket")
        }
    }

    internal suspend fun removePayPal() {
        // Both a missing saved PayPal id and a null repository result end the call silently
        // without any UI event.
        val basketData = basketPaypalPaymentMethodId?.let { savedPaymentMethodId ->
            basketRepos.removeFromBasket(
                BasketInput.Remove.PaymentInstrument(id = savedPaymentMethodId)
            ) ?: return
        } ?: return

        val result = runCatching {
            basketData.await()
        }

        // The shipping address is cleared only after PayPal is removed from the basket; a failure
        // is swallowed with no log or event.
        if (result.isSuccess) {
            shippingAddressRepos.clearShippingAddress()
        }
    }

    /**
     * Launches coroutine to add card to current basket
     */
    fun addCardToBasket(paymentItem: PaymentCardItem) {
        viewModelScope.launch(
            dispatcherProvider.io,
            block = CardListViewModelAddCardToBasketClosure(paymentItem, this)
        )
    }

    /**
     * Launches coroutine to add a one-time tokenized card to current basket
     */
    fun addOneTimeTokenizedCardToBasket(aurusSessionResult: AurusSessionResult) {
        viewModelScope.launch(
            dispatcherProvider.io,
            block = CardListViewModelAddOneTimeTokenizedCardToBasketClosure(aurusSessionResult, this)
        )
    }

    /**
     * Clears [ViewState.viewEvent] from [viewStateFlow] to be called whenever any UI responsible component handles
     * [ViewState.viewEvent]
     */
    fun clearViewEvent() {
        // Without this, a collector resubscribing to viewEventFlow would see the same event again,
        // for example repeating a snackbar or dialog.
        _viewStateFlow.update {
            it.copy(
                viewEvent = null
            )
        }
    }

    //region Handle/delete address

    fun deleteAddress(address: AddressItem) {
        viewModelScope.launch {
            _viewStateFlow.update {
                it.copy(
                    isLoading = true
                )
            }
            // Maps the UI item back to the customer's AddressDTO by id; no match and a null
            // repository result both end in the same error snackbar.
            val customerAddress = customerAddresses?.firstOrNull { it.id == address.id }

            val result = customerAddress?.let { customerRepos.deleteAddress(it) }

            if (result == null) {
                _viewStateFlow.update {
                    it.copy(
                        viewEvent = ViewEvent.ShowSnackBar(R.string.oops_something_went_wrong)
                    )
                }

            } else {
                try {
                    result.await()
                } catch (e: Throwable) {
                    Timber.e(e, "CardListViewModel.deleteAddress: ")
                    _viewStateFlow.update {
                        it.copy(
                            viewEvent = ViewEvent.ShowSnackBar(R.string.oops_something_went_wrong)
                        )
                    }
                }
            }

            // Runs on every path, including after a caught failure, so the loading indicator never
            // stays on after a delete attempt.
            _viewStateFlow.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    //endregion Handle/delete address

    //region Handle/delete card

    fun deleteCard(paymentItem: PaymentCardItem) {
        viewModelScope.launch(
            dispatcherProvider.io,
            block = CardListViewModelDeleteCardClosure(paymentItem, this)
        )
    }

    //endregion Handle/delete card

    //region Handle add new card

    fun onAddNewCardClicked() {
        viewModelScope.launch {
            val viewEvent = when {
                aurusUrl.isBlank() -> {
                    ViewEvent.ShowSnackBar(R.string.oops_something_went_wrong)
                }

                // With a temporary card present, the user is asked to confirm overwriting it
                // before Aurus opens; an empty or blank URL wins over both and only shows an
                // error.
                isTemporaryPaymentAdded() -> {
                    ViewEvent.ShowNewPaymentMethodOverwriteDialog(aurusUrl)
                }

                else -> {
                    ViewEvent.LaunchAurus(aurusUrl)
                }
            }
            _viewStateFlow.update {
                it.copy(
                    viewEvent = viewEvent
                )
            }
        }
    }

    fun onCardSelected(item: PaymentCardItem) {
        viewModelScope.launch {
            // Checked before the state update because the update replaces cards; a temporary card
            // defers the basket call to the removal dialog, so loading stays off until the user
            // answers.
            val isTemporaryAdded = isTemporaryPaymentAdded()
            _viewStateFlow.update { currentState ->
                currentState.copy(
                    cards = currentState.cards.map { it.copy(isSelected = it.card == item.card) },
                    isLoading = isTemporaryAdded.not()
                )
            }
            if (isTemporaryAdded) {
                _viewStateFlow.update { currentState ->
                    currentState.copy(
                        viewEvent = ViewEvent.ShowNewPaymentMethodRemovalDialog(item)
                    )
                }
            } else {
                addCardToBasket(item)
            }
        }
    }

    /**
     * Restores the selection to the card that was selected at the last combined emission, used
     * when a selection change is dismissed; with none stored, every card becomes unselected.
     */
    fun resetSelectedCard() {
        _viewStateFlow.update {
            it.copy(
                cards = it.cards.map { cardItem ->
                    cardItem.copy(isSelected = cardItem.card == selectedCreditCard?.card)
                }, isLoading = false
            )
        }
    }
    //endregion Handle add new card


    //region Manage billing address

    fun selectBillingAddress(address: AddressItem) {

        viewModelScope.launch(dispatcherProvider.io) {
            // Read before the optimistic update below, so a failed basket update restores the
            // earlier selection.
            val previousSelectedOption =
                _viewStateFlow.value.billingAddresses.firstOrNull { it.isSelected }
            _viewStateFlow.update { currentState ->
                currentState.copy(
                    billingAddresses = currentState.billingAddresses.map {
                        it.copy(isSelected = it == address)
                    }, isLoading = true
                )
            }

            val previousForceUnselectAddressState =
                preferenceManager.forceBillingAddressUnselected

            // The flag is cleared before the basket call so an explicit choice is not suppressed;
            // its earlier value is restored only when the call throws.
            preferenceManager.forceBillingAddressUnselected = false
            val basketData = address.id?.let { addressId ->
                basketRepos.updateBasket(
                    BasketInput.Update.BillingAddress(
                        addressId,
                        false
                    )
                )
            }
            // Reached when the address has no id or the repository returns null; isLoading is left
            // true here, unlike in the failure path below.
            if (basketData == null) {
                _viewStateFlow.update {
                    it.copy(
                        viewEvent = ViewEvent.ShowSnackBar(R.string.oops_something_went_wrong)
                    )
                }
                return@launch
            }

            try {
                basketData.await()
            } catch (t: Throwable) {

                Timber.e(t, "CardListViewModel.selectBillingAddress: ")
                _viewStateFlow.update { currentState ->
                    currentState.copy(
                        billingAddresses = currentState.billingAddresses.map {
                            it.copy(isSelected = it.copy(isSelected = true) == previousSelectedOption)
                        }, isLoading = false
                    )
                }
                _viewStateFlow.update {
                    it.copy(
                        viewEvent = ViewEvent.ShowSnackBar(R.string.oops_something_went_wrong)
                    )
                }
                preferenceManager.forceBillingAddressUnselected = previousForceUnselectAddressState
                return@launch
            }
        }
    }

    //endregion Manage billing address

    companion object {}

    sealed interface ViewEvent {
        data class ShowSnackBar(@StringRes val stringRes: Int) : ViewEvent

        data class ShowNewPaymentMethodRemovalDialog(val item: PaymentCardItem) : ViewEvent

        data class ShowNewPaymentMethodOverwriteDialog(val aurusUrl: String) : ViewEvent

        data class LaunchAurus(val url: String) : ViewEvent
    }

    data class ViewState(
        val cards: List<PaymentCardItem> = emptyList(),
        val billingAddresses: List<AddressItem> = emptyList(),
        val isSelectBillingAddressVisible: Boolean = false,
        val isLoading: Boolean = true,
        val viewEvent: ViewEvent? = null,
    ) {
        /**
         * Computed once at construction, so every copy() re-evaluates it; the form is valid only
         * when both a card and a billing address are selected, and empty lists make it false.
         */
        val isFormValid: Boolean = cards.any { it.isSelected } &&
                billingAddresses.any { it.isSelected }
    }
}
