package com.ua.rensatix.bag

import androidx.lifecycle.ViewModel
import com.melvalor.android.promote.LineItem
import com.melvalor.android.promote.Order
import com.melvalor.android.promote.Product
import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO
import com.ua.rensatix.checkout.PromoCodeDomain
import com.ua.rensatix.checkout.PromoCodeListDomainProvider
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.MelvalorProvider
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepository
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepositoryProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import timber.log.Timber

class BagSubtotalViewModel(
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    promoCodeDomain: PromoCodeDomain = PromoCodeListDomainProvider.getInstance(),
    customerRepos: CustomerRepos = ShopApplication.getApplicationInstance().component().provideCustomerRepository(),
    private val scheduler: Scheduler = Schedulers.computation(),
    loyaltyConfigurationRepository: LoyaltyConfigurationRepository =
        LoyaltyConfigurationRepositoryProvider.getInstance()
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    private lateinit var currentBasket: BasketDTO
    private var isLoyaltyEnabled = false

    private var isGuest = true

    private val subtotalViewSubject = BehaviorSubject.create<SubtotalViewData>()
    private val subtotalViewObservable = subtotalViewSubject.subscribeOn(scheduler)

    init {
        // The guest flag starts as true, so checkout() routes to login until the customer stream
        // shows a registered user.
        compositeDisposable.add(customerRepos.customerObservable
            .distinctUntilChanged()
            .ofType(CustomerDTO::class.java)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe({ customer -> isGuest = customer.isGuest }, { error ->
                Timber.e(
                    error,
                    "BagSubtotalViewModel.customerRepos.customerObservable: "
                )
            }))

        // The combined stream waits until the basket, the promo list and the loyalty config have
        // each emitted at least once, and after that it fires again whenever any of them changes.
        compositeDisposable.add(Observable.combineLatest(
            basketRepos.basketDtoObservable,
            promoCodeDomain.promoCodeListInBasket.map { it.size },
            loyaltyConfigurationRepository.loyaltyProgramConfiguration()
                .map { it.isLoyaltyPilotEnabled || it.isLoyaltyEnabled },
            Function3<BasketSession, Int, Boolean, Triple<BasketSession, Int, Boolean>> { basket, couponCount, isLoyaltyEnabled ->
                Triple(
                    basket,
                    couponCount,
                    isLoyaltyEnabled
                )
            }
        )
            .map {
                val basketSession = it.first
                val couponCount = it.second
                // This is written as a side effect here so that checkout() can pass the latest
                // loyalty state to the login route.
                isLoyaltyEnabled = it.third
                // A missing session or one with no line items yields EmptyBasket and leaves
                // currentBasket and the earlier basket untouched.
                val basket: BasketDTO = basketSession.getOrNull()?.takeIf {
                    basket -> basket.lineItems.isNotEmpty()
                } ?: return@map EmptyBasket
                // update current basket for future use
                currentBasket = basket
                Timber.d("SubtotalViewModel.basketDtoObservable: ${basket.uiHints}")

                val amounts: AmountsDTO = basket.amounts
                val currency = basket.currency
                val dto = BasketViewData.TotalAmounts(basket)

                val cartEstimatedTotal = dto.cartEstimatedTotal
                val finalAllotmentCashValue = dto.allotmentAmount
                val giftCardAmount = dto.giftCardAmount

                SubtotalData(
                    promoCode = when {
                        // Loyalty takes priority over the gift card and promo hints, but only when
                        // points are actually earned.
                        isLoyaltyEnabled && dto.estimatedLoyaltyPoints > 0 -> R.string.ua_rewards_checkout_promo_or_discounts
                        // Once gift cards and promo codes are both hidden, the label falls back to
                        // a placeholder.
                        basket.uiHints.giftcardsHide && basket.uiHints.promoCodeHide -> R.string.not_applicable_placeholder
                        !basket.uiHints.giftcardsHide -> {
                            // Klarna baskets use the discount label rather than the gift label
                            // even when gift cards are shown.
                            val hasKlarna =
                                basket.paymentMethods.any { it.type == PaymentInstrumentType.KLARNA_PAYMENTS || it.type == PaymentInstrumentType.AURUSPAY_KLARNA_PAYMENTS }
                            if (hasKlarna) {
                                R.string.checkout_promo_or_discount
                            } else {
                                R.string.checkout_promo_or_gift
                            }
                        }
                        else -> R.string.checkout_promo_or_discount
                    },
                    promoCodeCount = couponCount,
                    giftCardMessage = when {
                        // Allotment value wins over gift card amount when both are positive; the
                        // unlocked flag below is true if either is positive.
                        finalAllotmentCashValue > 0 -> R.string.checkout_allotment_points
                        giftCardAmount > 0 -> R.string.checkout_giftcard
                        else -> R.string.not_applicable_placeholder
                    },
                    isGiftCardMessageVisible = finalAllotmentCashValue > 0 || giftCardAmount > 0,
                    totals = dto,
                    isPromoCodeNotApplied = basket.hasValidNonAppliedPromoCode(),
                    isLoyaltyEnabled = isLoyaltyEnabled && dto.estimatedLoyaltyPoints > 0,
                    isKlarnaHintVisible = !basket.uiHints.paymentKlarnaHide,
                    viewState = OrderSummaryViewState(
                        itemsAmount = basket.lineItems.sumOf { it.quantity },
                        subtotal = formatCurrency(amounts.subTotal, currency),
                        promos = basket.priceAdjustments.map { it.toPromoDiscount(currency) },
                        shipping = amounts.shippingAmount.toShippingInfo(currency),
                        taxes = formatCurrency(amounts.taxAmount, currency),
                        loyaltyPoints = "+${amounts.estimatedLoyaltyPoints}",
                        total = formatCurrency(cartEstimatedTotal, currency)
                    )
                )
            }
            .observeOn(scheduler)
            .subscribe(
                {
                    Timber.d("SubtotalViewModel.init: $it")
                    subtotalViewSubject.onNext(it)
                },
                {
                    Timber.e(it, "SubtotalViewModel.init: ")
                }
            )
        )
    }

    private fun formatCurrency(amount: Double, currencyCode: String?): String {
        // A fixed US locale keeps symbol placement and separators the same whatever the device
        // locale; a non-null code swaps only the currency symbol, and an unknown code throws
        // IllegalArgumentException.
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        if (currencyCode != null) {
            format.currency = Currency.getInstance(currencyCode)
        }
        return format.format(amount)
    }

    private fun PriceAdjustmentDTO.toPromoDiscount(currencyCode: String?) =
        PromoDiscount(description ?: "", formatCurrency(discountPrice, currencyCode))

    private fun Double.toShippingInfo(currencyCode: String?) =
        if (this == 0.0) ShippingInfo.Free else ShippingInfo.Price(formatCurrency(this, currencyCode))

    /**
     * currentBasket is lateinit and is only set once a non-empty basket has been emitted, so
     * calling this before that throws UninitializedPropertyAccessException.
     */
    fun checkout(): CheckoutProgress {
        return when {
            currentBasket.isBopis -> Bopis
            // The order of these branches sets which single blocker is reported, with the BOPIS
            // check winning over all others.
            !currentBasket.lineItems.all { it.isValidProductLineItem() } -> InvalidItems
            currentBasket.lineItems.any { !it.isItemAvailable } -> UnavailableItems
            currentBasket.invalidCouponIds.isNotEmpty() -> InvalidCoupons(currentBasket.invalidCouponIds)
            isGuest -> Login(BagFragmentDirections.bagToAccount("Checkout", showLoyaltyCheckbox = isLoyaltyEnabled))
            else -> Checkout
        }
    }

    fun getSubtotalViewObservable(): Observable<SubtotalViewData> {
        return subtotalViewObservable
    }

    fun logViewCartEvent() {
        // Only the first combined value is sent, so each call logs one cart view event.
        Observable.combineLatest(
            subtotalViewObservable,
            basketRepos.basketDtoObservable,
            BiFunction<SubtotalViewData, BasketSession, Order> { viewData, basketSession ->
                val basketDto = basketSession.getOrNull()

                Order(
                    null,
                    basketDto?.lineItems?.map { lineItem ->
                        LineItem(
                            Product(lineItem.product.sku?.lowercase(Locale.ROOT) ?: lineItem.product.variantId)
                                .apply {
                                    this.price = lineItem.price
                                },
                            lineItem.quantity
                        )
                    } ?: emptyList(),
                    when (viewData) {
                        // An empty basket still logs an order, just with a null subtotal and,
                        // where the session is missing, no line items.
                        EmptyBasket -> null
                        is SubtotalData -> viewData.totals.subtotalAmount
                    }
                )
            }
        )
            .firstOrError()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe({
                Timber.d("BagSubtotalViewModel.logViewCartEvent: ")
                MelvalorProvider.viewCart(it)
            }, BagSubtotalViewModelLogViewCartEventClosure3, compositeDisposable)
    }

    /**
     * Disposing here ends the init subscriptions and any pending cart event, so no emission gets
     * through after the ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
