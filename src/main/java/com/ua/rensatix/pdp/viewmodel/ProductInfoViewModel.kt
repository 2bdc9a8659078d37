package com.ua.rensatix.pdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.pdp.data.PriceViewData
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import com.ua.rensatix.pdp.data.ProductInfoViewData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.math.min
import timber.log.Timber

class ProductInfoViewModel(
    private val domain: ProductDetailDataDomain,
    private val tagTextNew: String,
    private val scheduler: Scheduler =
        Schedulers.computation()
) : ViewModel() {
    /**
     * This holds both init subscriptions so that onCleared can release them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private val productInfoSubject: Subject<ProductInfoViewData> = BehaviorSubject.create()
    val productInfoObservable: Observable<ProductInfoViewData> =
        productInfoSubject.subscribeOn(scheduler)

    /**
     * This completes with the first product info emitted after subscribing. If the subject
     * terminates before emitting, it fails with NoSuchElementException.
     */
    val productInfoSingle: Single<ProductInfoViewData> =
        productInfoSubject.firstOrError().subscribeOn(scheduler)

    private val priceSubject: Subject<PriceViewData> = BehaviorSubject.create()
    val priceObservable: Observable<PriceViewData> = priceSubject.subscribeOn(scheduler)

    /**
     * combineLatest emits nothing until both domain streams have emitted once. After that, a
     * change in either stream rebuilds the whole view data.
     */
    init {
        // Combine product details and variant
        compositeDisposable.add(
            Observable.combineLatest(
                domain.productDetailsObservable,
                domain.currentVariantDataObservable,
                BiFunction { productDetails: ProductDetails, currentVariant: Variant ->
                    ProductInfoViewData(
                        productId = productDetails.id,
                        name = productDetails.name,
                        isLowInventory = currentVariant.isOrderable && (currentVariant.stockLevel in 1..9),
                        tag =
                            if (productDetails.badges.isFlameBadgeShown) {
                                // When the flame badge is shown, the injected text replaces any
                                // badge text from the product. A missing badge text becomes an
                                // empty string.
                                tagTextNew
                            } else {
                                productDetails.badges.badgeText ?: ""
                            },
                        isLoyaltyExclusive = productDetails.isLoyaltyExclusive ||
                                currentVariant.isLoyaltyExclusive,
                        isFlameIconDisplayed = productDetails.badges.isFlameBadgeShown,
                        isKlarnaMessageDisplayed = !productDetails.uiHints.hideKlarna
                    )
                }
            )
                .subscribeOn(scheduler)
                .subscribe(
                    {
                        Timber.d("ProductDetailsViewModel.init: $it")
                        productInfoSubject.onNext(it)
                    },
                    { Timber.e(it, "ProductDetailsViewModel.init:") }
                )
        )

        // Each new variant yields one price update. The sale price is shown only when it is below
        // the list price, and the monthly figure is that lower price split into 4 payments. For
        // example, list 60.00 and sale 45.00 give "45.00", original "60.00" and monthly "11.25".
        domain.currentVariantDataObservable
            .subscribeOn(scheduler)
            .subscribe(
                { variant ->
                    val priceViewData = PriceViewData(
                        price = variant.currency.formatWithCurrency(
                            min(
                                variant.listPrice,
                                variant.salePrice
                            )
                        ),
                        originalPrice = variant.currency.formatWithCurrency(
                            variant.listPrice
                        ),
                        isOnSale = variant.listPrice > variant.salePrice,
                        klarnaInstallmentAmount = variant.currency.formatWithCurrency(
                            min(
                                variant.listPrice,
                                variant.salePrice
                            ) / 4
                        ),
                        productPromotion = variant.productPromotion
                    )
                    // The price is pushed before logging, so subscribers see it even if logging is
                    // slow.
                    priceSubject.onNext(priceViewData)
                    Timber.d("ProductInfoViewModel.currentVariantDataObservable: $variant ")
                },
                {
                    Timber.e(
                        it,
                        "ProductDetailsViewModel.currentVariantDataObservable: "
                    )
                },
                { Timber.w("ProductDetailsViewModel.currentVariantDataObservable: ") },

                compositeDisposable
            )
    }

    /**
     * The receiver string is the currency prefix. A null price prints as 0.00, so a missing price
     * still renders, for example "$" and null give "$0.00".
     */
    private fun String.formatWithCurrency(price: Double?): String = "$this${"%.2f".format(price ?: 0.0)}"

    override fun onCleared() {
        // Disposing stops both upstream subscriptions, so no further values reach the subjects
        // after the view model is cleared.
        compositeDisposable.dispose()
    }

    class Factory(
        private val domain: ProductDetailDataDomain,
        private val tagTextNew: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory only builds this view model type, and any other requested class throws.
            if (modelClass.isAssignableFrom(ProductInfoViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ProductInfoViewModel(domain, tagTextNew) as T
            }
            throw IllegalArgumentException(
                "ProductDetailsViewModel.Factory:" + modelClass.simpleName
            )
        }
    }
}
