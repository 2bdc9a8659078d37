package com.ua.rensatix.checkout.ui

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataError
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.ShipmentDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTOV2
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.CheckoutUacapiError
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ShippingAddressRepos
import com.ua.rensatix.checkout.ShippingAddressReposProvider
import com.ua.rensatix.checkout.ui.models.CreditCardType
import com.ua.rensatix.checkout.ui.models.PaymentCardItem
import com.ua.rensatix.checkout.ui.payment.cards.GetAvailableCreditCardsFlowUseCase
import com.ua.rensatix.checkout.ui.payment.cards.GetBillingAddressesFlowUseCase
import com.ua.rensatix.checkout.ui.utils.getCreditCardType
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.CheckoutAnalyticsEvents.TermsAndConditionsTapped
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import recipe.models.ImageRequest
import timber.log.Timber
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CheckoutViewModelV2(
    private val scene7UrlBuilder: ImageRequestFactory,
    private val summaryImagesSizeInPixel: SummaryImageSize,
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.instance,
    customerRepos: CustomerRepos = CustomerRepositoryProvider.instance,
    shippingAddressRepos: ShippingAddressRepos = ShippingAddressReposProvider.instance,
    getAvailableCreditCardsFlow: GetAvailableCreditCardsFlowUseCase = GetAvailableCreditCardsFlowUseCase(),
    getBillingAddressesFlow: GetBillingAddressesFlowUseCase = GetBillingAddressesFlowUseCase(),
    dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()
) : ViewModel() {

    companion object

    class Factory(
        private val scene7UrlBuilder: ImageRequestFactory = ShopApplication.applicationInstance.component().provideScene7UrlBuilder(),
        private val summaryImagesSizeInPixel: SummaryImageSize
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model type is supported; any other class is rejected with its name in
            // the message.
            if (modelClass.isAssignableFrom(CheckoutViewModelV2::class.java)) {
                return CheckoutViewModelV2(scene7UrlBuilder, summaryImagesSizeInPixel) as T
            } else {
                throw IllegalArgumentException("CheckoutViewModelV2.Factory:" + modelClass.simpleName)
            }
        }
    }

    data class SummaryImageSize(val width: Int, val height: Int)

    enum class UserType(val value: String) {
        EMPLOYEE("employee"),
        VIP("vip"),
        REGULAR("regular");
    }

    sealed interface ViewEvent {
        data class GoToKlarna(val basketId: String, val klarnaToken: String, val klarnaSavedPaymentId: String) : ViewEvent
        data class OrderFailure(val errorMessage: String? = null) : ViewEvent
        data class OrderSuccess(val orderConfirmation: OrderConfirmationDTOV2, val userType: UserType) : ViewEvent
        data class NavigateToShipping(val autoOpenAddressInput: Boolean) : ViewEvent
    }

    data class ViewState(
        val productsAmount: Int = 0,
        val summaryImagesInfo: SummaryImagesInfo = SummaryImagesInfo(),
        val isDeliveryVisible: Boolean = false,
        val address: AddressDTO? = null,
        val shippingMethod: ShippingMethodInfo? = null,
        val totalPriceText: String = "",
        val isEmployee: Boolean = false,
        val isDiscountsAndGiftCardsVisible: Boolean = false,
        val discountsAndGiftCardsAmount: Int = 0,
        val showGiftMessageSection: Boolean = false,
        val showEGiftCardDisclaimer: Boolean = false,
        val showUaRewardsSection: Boolean = false,
        val isPlaceOrderButtonEnabled: Boolean = false,
        val paymentInfo: PaymentInfo = PaymentInfo.None(true),
        val showInvalidPromoMessage: Boolean = false,
        val isLoading: Boolean = true,
        val viewEvent: ViewEvent? = null
    ) {
        /**
         * Klarna payment changes the button label; all other payment types use the place order
         * label.
         */
        @StringRes
        val ctaText: Int =
            if (paymentInfo is PaymentInfo.Klarna) {
                R.string.checkout_with_klarna
            } else {
                R.string.place_order
            }
    }

    data class SummaryImagesInfo(
        val imageUrls: List<String> = emptyList(),
        val moreProductsAmount: Int? = null
    )

    data class ShippingMethodInfo(
        val giftMessage: String?,
        val methodName: String,
        val priceText: String,
        val isFreeShipping: Boolean,
        val arrivalRangeText: String,
        val showShippingMethodSection: Boolean
    )

    sealed interface PaymentInfo {
        data class Klarna(
            val installments: String,
            override val isPaymentMethodSectionVisible: Boolean
        ) : PaymentInfo

        data class Credit(
            val cardLastFourDigits: String? = null,
            val creditCardType: CreditCardType? = null,
            val isSelectBillingAddressVisible: Boolean = false,
            override val isPaymentMethodSectionVisible: Boolean = false
        ) : PaymentInfo

        data class PayPal(override val isPaymentMethodSectionVisible: Boolean = false) : PaymentInfo

        data class None(override val isPaymentMethodSectionVisible: Boolean = false) : PaymentInfo

        val isPaymentMethodSectionVisible: Boolean
    }

    private val _viewStateFlow = MutableStateFlow(ViewState())
    val viewStateFlow: StateFlow<ViewState> = _viewStateFlow.asStateFlow()

    /**
     * Events are carried inside ViewState rather than a separate channel; distinctUntilChanged
     * keeps the same event from being emitted twice while it stays in state, and consumeViewEvent
     * must clear it before an equal event can fire again.
     */
    val viewEventFlow: Flow<ViewEvent> = _viewStateFlow.map { it.viewEvent }
        .distinctUntilChanged()
        .filterNotNull()
        .flowOn(dispatcherProvider.default)

    private var basketId: String? = null
    private var customerEmail: String? = null
    private var klarnaToken: String? = null
    private var klarnaSavedPaymentId: String? = null
    private val employeeTermsAcceptedFlow = MutableStateFlow(false)
    private var isPlacingOrder = false
    private var userType: UserType = UserType.REGULAR
    private var isAddressBookEmpty:Boolean = false

    init {
        val basketDtoFlow = CheckoutViewModelV2SpecialInlinedMapNotNullClosure2(
            basketRepos.basketDtoObservable
                .asFlow()
                .distinctUntilChanged()
        )

        val customerDtoFlow = CheckoutViewModelV2SpecialInlinedMapNotNullClosure3(
            customerRepos.customerObservable
                .asFlow()
                .distinctUntilChanged()
        )

        val billingAddressesFlow = CheckoutViewModelV2SpecialInlinedMapClosure(
            getBillingAddressesFlow()
                .distinctUntilChanged()
        )

        // Kept separate from the main state pipeline so toggling the employee terms checkbox
        // updates only the button without rebuilding the full view state.
        combine(
            basketDtoFlow
                .onEach(CheckoutViewModelV2Closure()),
            customerDtoFlow,
            CheckoutViewModelV2SpecialInlinedMapClosure2(
                shippingAddressRepos
                    .shippingAddressObservable
                    .asFlow()
            ),
            billingAddressesFlow,
            employeeTermsAcceptedFlow
        ) { basket, customer, shippingAddress, billingAddressesEmpty, employeeTermsAccepted ->
            !isPlacingOrder && isPlaceOrderButtonEnabled(
                basketDTO = basket,
                hasBillingAddress = billingAddressesEmpty,
                hasShippingAddress = shippingAddress != null,
                isEmployee = customer.isEmployee,
                isEmployeeTermsAccepted = employeeTermsAccepted
            )
        }
            .flowOn(dispatcherProvider.default)
            .onEach { isPlaceOrderButtonEnabled ->
                _viewStateFlow.update { currentState ->
                    currentState.copy(
                        isPlaceOrderButtonEnabled = isPlaceOrderButtonEnabled
                    )
                }
            }
            .launchIn(viewModelScope)

        combine(
            basketDtoFlow,
            customerDtoFlow,
            CheckoutViewModelV2SpecialInlinedMapClosure3(
                shippingAddressRepos
                    .shippingAddressObservable
                    .asFlow()
            ),
            billingAddressesFlow,
            getAvailableCreditCardsFlow().distinctUntilChanged()
        ) { basket, customer, shippingAddressState, billingAddressesEmpty, availableCreditCards ->
            this@CheckoutViewModelV2.basketId = basket.id
            // These fields cache the latest basket and customer values for placeOrder and
            // onPlaceOrderClicked, which run outside this flow.
            customerEmail = customer.email
            klarnaToken = basket.klarnaPaymentMethod?.klarna?.token
            klarnaSavedPaymentId = basket.klarnaPaymentMethod?.savedPaymentId
            // VIP takes precedence when a customer is both VIP and employee.
            userType = when {
                customer.isVip -> UserType.VIP
                customer.isEmployee -> UserType.EMPLOYEE
                else -> UserType.REGULAR
            }

            val isDeliveryPrivate = basket.lineItems.any { !it.product.isEGiftCard }
            val shippingMethodInfo: ShippingMethodInfo? = getShippingMethodInfo(
                basketDTO = basket,
                showShippingMethodSection = isDeliveryPrivate
                        && shippingAddressState != null
                        && basket.uiHints.shippingOptionsHide == false
            )
            isAddressBookEmpty = customer.addresses.isEmpty()
            val amount = basket.netTotal
            val discountsAndGiftCardsAmount = basket.coupons.size + basket.giftCardPayments.size
            // An ID.me scope on the basket counts as one extra entry, e.g. 2 coupons, 1 gift card
            // and an ID.me scope give 4.
            val discountsAndGiftCardsAmountIncludingRewards = discountsAndGiftCardsAmount + if (basket.idMeScope != null) 1 else 0
            // Shown only if at least one of promo codes, gift cards or ID.me is not hidden, and,
            // below, only if some item is physical and some item is not a gift card.
            val isDiscountsAndGiftCardsVisible =
                !basket.uiHints.promoCodeHide || !basket.uiHints.giftcardsHide || !basket.uiHints.idMeHide

            _viewStateFlow.value.copy(
                productsAmount = basket.noOfLineItems,
                summaryImagesInfo = getSummaryImagesInfo(basket),
                isDeliveryVisible = isDeliveryPrivate, // if at least one item is not an eGiftCard then show the section, else hide it
                address = shippingAddressState,
                shippingMethod = shippingMethodInfo,
                totalPriceText = amount.formatCurrency(basket.currency),
                isEmployee = customer.isEmployee,
                isDiscountsAndGiftCardsVisible = isDiscountsAndGiftCardsVisible
                        && isDeliveryPrivate
                        && basket.lineItems.any { !it.product.isGiftCard },
                discountsAndGiftCardsAmount = discountsAndGiftCardsAmountIncludingRewards,
                showGiftMessageSection = shippingMethodInfo != null && isDeliveryPrivate,
                showEGiftCardDisclaimer = basket.lineItems.any { it.product.isEGiftCard },
                showUaRewardsSection = customer.isLoyaltyEnrolled && customer.isLoyaltyEnabled,
                isPlaceOrderButtonEnabled = !isPlacingOrder && isPlaceOrderButtonEnabled(
                    basketDTO = basket,
                    hasBillingAddress = billingAddressesEmpty,
                    hasShippingAddress = shippingAddressState != null,
                    isEmployee = customer.isEmployee,
                    isEmployeeTermsAccepted = employeeTermsAcceptedFlow.value
                ),
                paymentInfo = getPaymentInfo(
                    basketDTO = basket,
                    hasBillingAddress = billingAddressesEmpty,
                    availableCreditCards = availableCreditCards
                ),
                showInvalidPromoMessage = basket.invalidCouponIds.isNotEmpty(),
                isLoading = isPlacingOrder
            )
        }
            .flowOn(dispatcherProvider.default)
            .onEach { viewState ->
                Timber.d("CheckoutViewModelV2.init: $viewState")
                // Applies the computed state while keeping the current viewEvent and the order
                // placement flags as they are at the time of this write.
                _viewStateFlow.update {
                    viewState.copy(
                        viewEvent = it.viewEvent,
                        isLoading = isPlacingOrder,
                        isPlaceOrderButtonEnabled = viewState.isPlaceOrderButtonEnabled && !isPlacingOrder
                    )
                }
            }
            .catch { CheckoutViewModelV2Closure8()(this, it) }
            .launchIn(viewModelScope)
    }

    /**
     * Always formats with US locale symbols and grouping; with a null currency the formatter's
     * default currency for that locale is kept. Currency.getInstance throws on an unknown code.
     */
    private fun Double.formatCurrency(currency: String?): String {
        val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US)
        currency?.let { currency: String ->
            currencyFormatter.currency = Currency.getInstance(currency)
        }
        return currencyFormatter.format(this)
    }

    private fun getPaymentInfo(
        basketDTO: BasketDTO,
        hasBillingAddress: Boolean,
        availableCreditCards: List<PaymentCardItem>
    ): PaymentInfo {
        val creditCardDto = basketDTO.ccCardPayments?.firstOrNull()
        val paymentCardDto = creditCardDto?.paymentCard
        val isSelectBillingAddressVisible = !hasBillingAddress && availableCreditCards.any { it.isSelected }
        // A zero or negative net total hides payment entirely, so the None returned below has the
        // section hidden and tapping place order proceeds without a method.
        val isPaymentSectionVisible = basketDTO.netTotal > 0 && !basketDTO.uiHints.paymentsHide

        // Order matters: Klarna wins over a card, and a card over PayPal, when the basket holds
        // several.
        return when {
            !isPaymentSectionVisible -> PaymentInfo.None()
            basketDTO.klarnaPaymentMethod != null -> PaymentInfo.Klarna(
                installments = (basketDTO.netTotal/4).formatCurrency(basketDTO.currency),
                isPaymentMethodSectionVisible = isPaymentSectionVisible
            )
            basketDTO.ccCardPayments.any() && paymentCardDto != null -> PaymentInfo.Credit(
                cardLastFourDigits = paymentCardDto.lastFour ?: "",
                creditCardType = paymentCardDto.getCreditCardType(),
                isSelectBillingAddressVisible = isSelectBillingAddressVisible,
                isPaymentMethodSectionVisible = isPaymentSectionVisible
            )
            basketDTO.paypalPaymentMethod?.payPal?.valid == true -> PaymentInfo.PayPal(
                isPaymentMethodSectionVisible = isPaymentSectionVisible
            )
            else -> PaymentInfo.None(isPaymentMethodSectionVisible = true)
        }
    }

    private fun getShippingMethodInfo(
        basketDTO: BasketDTO,
        showShippingMethodSection: Boolean
    ): ShippingMethodInfo? {
        val areAllLineItemsEGiftCard = basketDTO.lineItems.all { it.product.isEGiftCard }
        // An all-eGiftCard basket reads the eGiftCard shipment; any physical item switches to the
        // regular shipment. Either being absent, or lacking a selected method, yields no shipping
        // info.
        val selectedShipmentDto: ShipmentDTO = if (areAllLineItemsEGiftCard) {
            basketDTO.eGiftCardShipment
        } else {
            basketDTO.nonEGiftCardShipment
        } ?: return null
        val shippingMethodDto = selectedShipmentDto.selectedShippingMethod ?: return null

        // a free method gets a "%s" placeholder instead of a price
        val priceText = (shippingMethodDto.price ?: 0.0).formatCurrency(basketDTO.currency)
            .takeIf { (shippingMethodDto.price ?: 0.0) > 0.0 } ?: "%s"
        return ShippingMethodInfo(
            giftMessage = selectedShipmentDto.giftMessage,
            methodName = shippingMethodDto.name ?: "",
            priceText = listOfNotNull(shippingMethodDto.name, priceText).joinToString(" - "),
            isFreeShipping = (shippingMethodDto.price ?: 0.0) == 0.0,
            arrivalRangeText = shippingMethodDto.estimatedArrival?.formatted("MMM d") ?: "",
            showShippingMethodSection = showShippingMethodSection
        )
    }

    private fun getSummaryImagesInfo(basketDTO: BasketDTO): SummaryImagesInfo {
        val imageUrls: List<String> = basketDTO.lineItems.mapNotNull { lineItem ->
            lineItem.product.assets.firstOrNull()?.let { asset: AssetDTO ->
                val recipeSpecs = ImageRequest.ImageRequestSpec(
                    asset.assetName,
                    asset.recipeCode,
                    summaryImagesSizeInPixel.width,
                    summaryImagesSizeInPixel.height
                )
                scene7UrlBuilder.buildRecipe(recipeSpecs).url
            }
        }
        // Up to three thumbnails are shown; beyond three, two are shown plus a count, e.g. 5 image
        // urls show 2 and moreProductsAmount 3. Items without an asset are left out of the count.
        val shouldShowMorePurchases = imageUrls.size > 3
        val productsToShowAmount = if (shouldShowMorePurchases) {
            2
        } else {
            3
        }
        return SummaryImagesInfo(
            imageUrls = imageUrls.take(productsToShowAmount),
            moreProductsAmount = if (shouldShowMorePurchases) {
                imageUrls.size - 2
            } else null
        )
    }

    private fun isPlaceOrderButtonEnabled(
        basketDTO: BasketDTO,
        hasBillingAddress: Boolean,
        hasShippingAddress: Boolean,
        isEmployee: Boolean,
        isEmployeeTermsAccepted: Boolean
    ): Boolean {
        val areAllLineItemsEGiftCard = basketDTO.lineItems.all { it.product.isEGiftCard }
        // An all-eGiftCard basket never needs a shipping address.
        var isShippingAddressMissing =
            !basketDTO.uiHints.shippingAddressesHide && !hasShippingAddress && !areAllLineItemsEGiftCard
        if (isShippingAddressMissing) {
            return false
        }

        // Only enforced when shipping options are shown; fails only if the physical shipment has
        // no selected method and the basket is not an all-eGiftCard basket with an eGiftCard
        // shipment.
        if (basketDTO.uiHints.shippingOptionsHide == false) {
            val isPhysicalLineItemsShippingMethodMissing = basketDTO.nonEGiftCardShipment?.selectedShippingMethod == null
            val isEGiftCardLineItemsShippingMethodMissing = !areAllLineItemsEGiftCard || basketDTO.eGiftCardShipment == null
            if (isPhysicalLineItemsShippingMethodMissing && isEGiftCardLineItemsShippingMethodMissing) {
                return false
            }
        }

        // Payment counts as present when any one holds: order total is zero, PayPal is valid, a
        // Klarna token object exists, the first card has a type and last four digits with a
        // billing address, VIP points equal the order total, or gift cards cover the order total.
        // A card without a billing address only passes through the points or gift card checks.
        var isPaymentMethodMissing =
            !(basketDTO.amounts.orderTotal == 0.0) && basketDTO.paypalPaymentMethod?.payPal?.valid != true &&
                basketDTO.klarnaPaymentMethod?.klarna == null &&
                (!(basketDTO.ccCardPayments.isNotEmpty()
                    && basketDTO.ccCardPayments.firstOrNull()?.paymentCard?.cardType != null
                    && basketDTO.ccCardPayments.firstOrNull()?.paymentCard?.lastFour != null
                    && hasBillingAddress) && basketDTO.vipPointsPayment?.amount != basketDTO.amounts.orderTotal)
                && basketDTO.orderTotalCoveredByGiftCards != basketDTO.amounts.orderTotal
        // Employees must also accept the employee terms; everyone else ignores that flag.
        return !isPaymentMethodMissing && !(isEmployee && !isEmployeeTermsAccepted)
    }

    private fun placeOrder() {
        viewModelScope.launch {
            // Set before any suspension so combine emissions arriving during the request keep the
            // button disabled and isLoading true; it is reset only after the result is written to
            // state.
            isPlacingOrder = true
            _viewStateFlow.update { it.copy(isPlaceOrderButtonEnabled = false, isLoading = true) }
            // The order is placed only after the customer email update succeeds; if that update
            // fails, or basketId is null, or placeOrderV2 returns null, orderResult is null and
            // the generic failure branch runs with no message.
            val orderResult: Result<OrderConfirmationDTOV2>? = basketRepos.updateBasket(BasketInput.Update.CustomerInfo(emailAddress = customerEmail ?: ""))
                .runCatching { await() }
                .takeIf { it.isSuccess }
                ?.let { _ ->
                    basketId?.let { basketId ->
                        uacapi.placeOrderV2(basketId)?.runCatching { await() }
                    }
                }
            when {
                orderResult == null -> {
                    _viewStateFlow.update {
                        it.copy(
                            isPlaceOrderButtonEnabled = true,
                            isLoading = false,
                            viewEvent = ViewEvent.OrderFailure()
                        )
                    }
                }
                orderResult.isSuccess -> {
                    Timber.d("CheckoutViewModelV2.placeOrder: ${orderResult.getOrNull()}")
                    _viewStateFlow.update {
                        it.copy(
                            viewEvent = ViewEvent.OrderSuccess(orderConfirmation = orderResult.getOrNull()!!, userType = userType)
                        )
                    }
                }
                orderResult.isFailure -> {
                    val err = orderResult.exceptionOrNull()
                    Timber.e(err, "CheckoutViewModelV2.placeOrder: ")
                    val errorMessage: String? = when (err) {
                        is UacapiApolloException -> err.errorMessage
                        is CheckoutUacapiError -> err.uacapiMessage
                        is CheckoutDataError -> err.cause?.message
                        else -> null
                    }
                    _viewStateFlow.update {
                        it.copy(isPlaceOrderButtonEnabled = true, isLoading = false, viewEvent = ViewEvent.OrderFailure(errorMessage))
                    }
                }
            }
            // Reached on every completion path, but not if the coroutine is cancelled, in which
            // case isPlacingOrder stays true for the life of this instance.
            isPlacingOrder = false
        }
    }

    fun consumeViewEvent() {
        _viewStateFlow.update { viewState ->
            viewState.copy(
                viewEvent = null
            )
        }
    }

    fun logTermsTappedEvent() {
        AnalyticEvent.logEvent(TermsAndConditionsTapped())
    }

    fun onDeliveryClicked() {
        _viewStateFlow.update { currentState ->
            currentState.copy(
                viewEvent = ViewEvent.NavigateToShipping(autoOpenAddressInput = isAddressBookEmpty)
            )
        }
    }

    fun onPlaceOrderClicked(isKlarnaAuthorized: Boolean = false) {
        val paymentInfo = viewStateFlow.value.paymentInfo
        when (paymentInfo) {
            is PaymentInfo.Klarna -> {
                // The Klarna path runs twice: first to open Klarna authorization, then again with
                // isKlarnaAuthorized true to actually place the order.
                if (isKlarnaAuthorized) {
                    placeOrder()
                } else {
                    when {
                        // Without the basket id, Klarna token and saved payment id, the tap is
                        // silently ignored.
                        basketId == null -> { }
                        klarnaToken == null -> { }
                        klarnaSavedPaymentId == null -> { }
                        else -> {
                            _viewStateFlow.update {
                                it.copy(
                                    viewEvent = ViewEvent.GoToKlarna(
                                        basketId = basketId!!,
                                        klarnaToken = klarnaToken!!,
                                        klarnaSavedPaymentId = klarnaSavedPaymentId!!
                                    )
                                )
                            }
                        }
                    }
                }
            }
            is PaymentInfo.Credit, is PaymentInfo.PayPal -> placeOrder()
            is PaymentInfo.None -> {
                // A visible section with None means a payment method is still required.
                if (paymentInfo.isPaymentMethodSectionVisible) {
                    // button should not let the user proceed with the order placement
                    Timber.w("CheckoutViewModelV2.onPlaceOrderClicked: place order button should not be tappable")
                } else {
                    placeOrder()
                }
            }
        }
    }

    fun setEmployeeTermsChecked(isChecked: Boolean) {
        employeeTermsAcceptedFlow.value = isChecked
    }
}
