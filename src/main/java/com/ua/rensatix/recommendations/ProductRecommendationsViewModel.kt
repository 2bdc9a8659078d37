package com.ua.rensatix.recommendations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.v2.ProductRecommendation
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import recipe.models.ImageRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Currency
import kotlin.math.roundToInt

class ProductRecommendationsViewModel(
    thumbnailWidthPx: Int,
    thumbnailHeightPx: Int,
    recommendationsSingle: Single<List<ProductRecommendation>>,
    scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val productsSubject: BehaviorSubject<List<ProductRecommendationViewData>> = BehaviorSubject.create()
    /**
     * subscribeOn here only moves subscription to the scheduler; values still arrive on whatever
     * thread calls onNext.
     */
    val productsObservable: Observable<List<ProductRecommendationViewData>> = productsSubject.subscribeOn(scheduler)

    /**
     * The whole load starts in the constructor, so creating the view model triggers the request; a
     * failed request is only logged and productsObservable never emits.
     */
    private val disposable: Disposable = recommendationsSingle
        .map { productDetailsList ->
            // Formats a min/max price pair as a single price or a "min - max" range
            fun displayRange(symbol: String, min: Double, max: Double): String {
                // Equal bounds give one price, e.g. "$20.00"; otherwise both are shown, e.g.
                // "$20.00 - $35.00". String.format uses the default locale, so the decimal
                // separator can differ.
                return if (min == max) {
                    symbol + String.format("%.2f", min)
                } else {
                    symbol + String.format("%.2f", min) + " - " + symbol + String.format("%.2f", max)
                }
            }

            productDetailsList.map { productDetails ->
                val asset: AssetDTO? = productDetails.colors.firstOrNull()
                    ?.assets
                    ?.firstOrNull()

                // Only the first asset of the first color is used; no colors or assets, or a null
                // recipe, leave the URL as an empty string.
                val thumbnailUrl = asset?.let {
                    val (assetId, assetName) = it
                    scene7UrlBuilder.buildRecipe(
                        ImageRequest.ImageRequestSpec(
                            assetId,
                            assetName,
                            thumbnailWidthPx,
                            thumbnailHeightPx,
                            listOf(ImageOption.FormatOption.Jpeg)
                        )
                    )?.url
                } ?: ""

                // The small thumbnail is a quarter of each side, e.g. 400x600 px gives 100x150 px,
                // rounded to the nearest pixel.
                val smallThumbnailUrl = asset?.let {
                    val (assetId, assetName) = it
                    scene7UrlBuilder.buildRecipe(
                        ImageRequest.ImageRequestSpec(
                            assetId,
                            assetName,
                            (thumbnailWidthPx * 0.25F).roundToInt(),
                            (thumbnailHeightPx * 0.25F).roundToInt(),
                            listOf(ImageOption.FormatOption.Jpeg)
                        )
                    )?.url
                } ?: ""

                // Currency.getInstance throws on a code it does not know, and that error ends the
                // stream through the error handler with no list emitted.
                val currencySymbol = Currency.getInstance(productDetails.currency).symbol
                val priceDisplayText = productDetails.prices.listPrices?.let { (min, max) ->
                    displayRange(currencySymbol, min, max)
                } ?: ""

                // A sale item shows the list price as productPrice and the sale range as
                // discountedPrice; either is empty when its price pair is null.
                if (productDetails.prices.isOnSale) {
                    val discountedPriceDisplayText = productDetails.prices.salePrices?.let { (min, max) ->
                        displayRange(currencySymbol, min, max)
                    } ?: ""
                    ProductRecommendationViewData.Discounted(
                        productId = productDetails.id,
                        styleCode = productDetails.style,
                        thumbnailImageUrl = smallThumbnailUrl,
                        imageUrl = thumbnailUrl,
                        title = productDetails.name,
                        price = priceDisplayText,
                        discountedPrice = discountedPriceDisplayText
                    )
                } else {
                    ProductRecommendationViewData.Regular(
                        productId = productDetails.id,
                        styleCode = productDetails.style,
                        thumbnailImageUrl = smallThumbnailUrl,
                        imageUrl = thumbnailUrl,
                        title = productDetails.name,
                        price = priceDisplayText
                    )
                }
            }
        }
        .subscribeOn(scheduler)
        .subscribe(
            { viewData ->
                Timber.d("ProductRecommendationsViewModel.init: $viewData")
                productsSubject.onNext(viewData)
            },
            { error ->
                Timber.e(error, "ProductRecommendationsViewModel.init: ")
            }
        )

    override fun onCleared() {
        // Cancels the in-flight request so a late result is not pushed after the view model is
        // cleared.
        disposable.dispose()
    }

    abstract class Factory private constructor() : ViewModelProvider.Factory {

        /**
         * Recommendations here do not depend on any product and come straight from
         * productRecommendationsV3.
         */
        class Categories(
            private val thumbnailWidthPx: Int,
            private val thumbnailHeightPx: Int,
            private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi()
        ) : Factory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                Timber.d("ProductRecommendationsViewModel.Factory.Categories.create: ${modelClass.simpleName}")
                // isAssignableFrom also accepts requests for a supertype such as ViewModel itself,
                // which is then satisfied with this class.
                return if (modelClass.isAssignableFrom(ProductRecommendationsViewModel::class.java)) {
                    ProductRecommendationsViewModel(
                        thumbnailWidthPx,
                        thumbnailHeightPx,
                        recommendationsSingle = uacapi.getProductRecommendationsV3()
                    ) as T
                } else {
                    throw IllegalArgumentException("ProductRecommendationsViewModel.Factory.Categories.create: ${modelClass.simpleName}")
                }
            }
        }

        class PDP(
            private val thumbnailWidthPx: Int,
            private val thumbnailHeightPx: Int,
            private val domain: ProductDetailDataDomain,
            private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi()
        ) : Factory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                Timber.d("ProductRecommendationsViewModel.Factory.PDP.create: ${modelClass.simpleName}")
                return if (modelClass.isAssignableFrom(ProductRecommendationsViewModel::class.java)) {
                    // Takes only the first product detail emitted, so later product changes do not
                    // reload recommendations; an empty source fails the Single.
                    ProductRecommendationsViewModel(
                        thumbnailWidthPx,
                        thumbnailHeightPx,
                        recommendationsSingle = domain.productDetailsObservable
                            .firstOrError()
                            .map { it.style }
                            .flatMap { uacapi.getProductRecommendationsByStyleCodeV3(it) }
                    ) as T
                } else {
                    throw IllegalArgumentException("ProductRecommendationsViewModel.Factory.PDP.create: ${modelClass.simpleName}")
                }
            }
        }
    }

}
