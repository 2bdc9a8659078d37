package com.ua.rensatix.checkout.ui.summary

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import recipe.models.ImageRequest.ImageRequestSpec
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CheckoutSummaryViewModel(
    private val scene7UrlBuilder: ImageRequestFactory = ShopApplication.applicationInstance.component().provideScene7UrlBuilder(),
    private val summaryImagesSizeInPixel: SummaryImageSize,
    basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    scheduler: Scheduler = Schedulers.computation(),
    mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val viewStateSubject: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(ViewState())

    /**
     * distinctUntilChanged relies on ViewState data-class equality, so a recomputed but identical
     * state is not re-emitted to the UI.
     */
    val viewStateObservable: Observable<ViewState> = viewStateSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()
        .observeOn(mainScheduler)

    /**
     * combineLatest emits only after both the basket and the customer streams have emitted at
     * least once. Until then, observers see the default ViewState.
     */
    init {
        compositeDisposable.add(
            Observable.combineLatest(
                basketRepos.basketDtoObservable.distinctUntilChanged(),
                customerRepos.customerObservable.distinctUntilChanged(),
                BiFunction<BasketSession, Customer, ViewState> { basketSession, customerSession ->
                    val basket = basketSession.orNull
                    val customer = customerSession.orNull

                    val amounts = basket?.amounts
                    val currency = basket?.currency
                    // A VIP points payment takes precedence over the gift card coverage
                    val vipPointsAmount = basket?.vipPointsPayment?.amount
                    // When a VIP points payment exists, even a zero amount, it replaces the gift
                    // card sum entirely; gift cards count only when that amount is null.
                    val giftCardTotal = vipPointsAmount
                        ?: basket?.orderTotalCoveredByGiftCards
                        ?: 0.0
                    // The shown total is the order total minus the covered amount, e.g. 120.0
                    // order with 30.0 from gift cards gives 90.0. It stays null without a basket,
                    // so total becomes an empty string.
                    val subtotal = amounts?.run { orderTotal - giftCardTotal }

                    // The points title is used only for a positive points amount; otherwise the
                    // gift card title stands.
                    val giftCardTitle = when {
                        (vipPointsAmount ?: 0.0) > 0 -> R.string.allotment_points
                        else -> R.string.gift_card
                    }

                    val items = basket?.lineItems?.sumOf { it.quantity } ?: 0
                    val imageUrls = basket?.getImageUrls() ?: emptyList()
                    val substotal = amounts?.productTotal?.formatCurrency(currency) ?: ""
                    val promosDiscount = basket?.priceAdjustments?.map { priceAdjustment ->
                        priceAdjustment.toPromoDiscount(currency)
                    } ?: emptyList()
                    val taxes = amounts?.taxAmount?.formatCurrency(currency) ?: ""
                    val isGiftCartVisible = giftCardTotal > 0
                    // Negated so the covered amount reads as a deduction, e.g. 30.0 formats as
                    // -$30.00. It is formatted even when the row is hidden.
                    val giftCardPrice = (giftCardTotal * -1).formatCurrency(currency)
                    val isLoyaltyItemVisible = customer?.isLoyaltyEnrolled ?: false
                    // A missing estimate shows as "+0".
                    val loyaltyPoints = "+" + (amounts?.estimatedLoyaltyPoints ?: 0)
                    val total = subtotal?.formatCurrency(currency) ?: ""
                    val shipping = (amounts?.shippingAmount
                        ?.toShippingInfo(currency)
                        ?: ShippingInfo.Free
                        )

                    ViewState(
                        itemsAmount = items,
                        imageUrls = imageUrls,
                        subtotal = substotal,
                        promos = promosDiscount,
                        shipping = shipping,
                        taxes = taxes,
                        isGiftCardVisible = isGiftCartVisible,
                        giftCardTitle = giftCardTitle,
                        giftCardTotal = giftCardPrice,
                        isLoyaltyItemVisible = isLoyaltyItemVisible,
                        loyaltyPoints = loyaltyPoints,
                        total = total,
                    )
                }
            ).subscribe(
                {
                    Timber.d("CheckoutSummaryViewModel.init: $it")
                    viewStateSubject.onNext(it)
                },
                {
                    // After an error the combined stream stops, and the view keeps the last
                    // emitted state with no more updates.
                    Timber.e(it, "CheckoutSummaryViewModel")
                }
            )
        )
    }

    /**
     * The format is always US-style, and only the currency symbol follows the basket. A null
     * currency keeps the locale default of USD. An unknown code makes Currency.getInstance throw,
     * which ends the combined stream through its error handler.
     */
    private fun Double.formatCurrency(currency: String?): String {
        val formatCurrency = NumberFormat.getCurrencyInstance(Locale.US)
        if (currency != null) {
            formatCurrency.currency = Currency.getInstance(currency)
        }
        return formatCurrency.format(this)
    }

    private fun BasketDTO.getImageUrls(): List<String> {
        return lineItems.mapNotNull {
            // Line items with no assets are dropped, so imageUrls can be shorter than the line
            // item count.
            val image = it.product.assets.firstOrNull() ?: return@mapNotNull null
            val basketProductScene7Source = ImageRequestSpec(
                value = image.assetName,
                recipeCode = image.recipeCode,
                width = summaryImagesSizeInPixel.width,
                height = summaryImagesSizeInPixel.height
            )
            scene7UrlBuilder.buildRecipe(basketProductScene7Source).url
        }
    }

    private fun PriceAdjustmentDTO.toPromoDiscount(currency: String?): PromoDiscount {
        return PromoDiscount(
            description = description ?: "",
            discountPrice = discountPrice.formatCurrency(currency)
        )
    }

    private fun Double.toShippingInfo(currency: String?): ShippingInfo {
        // Only an exact 0.0 counts as free. A missing shipping amount is also shown as free.
        return when (this) {
            0.0 -> ShippingInfo.Free
            else -> ShippingInfo.Price(this.formatCurrency(currency))
        }
    }

    /**
     * Disposing first stops the repository streams from pushing states after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {}

    data class ViewState(
        val itemsAmount: Int = 0,
        val imageUrls: List<String> = emptyList(),
        val subtotal: String = "",
        val promos: List<PromoDiscount> = emptyList(),
        val shipping: ShippingInfo = ShippingInfo.Free,
        val taxes: String = "",
        val isGiftCardVisible: Boolean = false,
        @StringRes val giftCardTitle: Int = R.string.gift_card,
        val giftCardTotal: String = "",
        val isLoyaltyItemVisible: Boolean = false,
        val loyaltyPoints: String = "",
        val total: String = "",
    )

    data class PromoDiscount(
        val description: String,
        val discountPrice: String,
    )

    data class SummaryImageSize(
        val width: Int,
        val height: Int
    )

    sealed interface ShippingInfo {
        data object Free : ShippingInfo
        data class Price(val price: String) : ShippingInfo
    }

    class Factory(
        private val summaryImagesSizeInPixel: SummaryImageSize
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes of this ViewModel, so the unchecked cast
            // below holds for any accepted class.
            if (!modelClass.isAssignableFrom(CheckoutSummaryViewModel::class.java)) {
                throw IllegalArgumentException("CheckoutSummaryViewModel.Factory:" + modelClass.simpleName)
            }

            return CheckoutSummaryViewModel(summaryImagesSizeInPixel = summaryImagesSizeInPixel) as T
        }
    }
}
